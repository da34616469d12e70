/*
 * Fills the main scan grid. Each entry shows its title, description and icon, and a tip badge
 * appears only for free entries. The start margin depends on whether the row position is even or
 * odd.
 */
package com.obraren.adapter

import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavafen.stepaward.base.utils.ext.makeGone
import com.obraren.bean.ScanItemBean
import com.obraren.module_launch.R
import com.quavafen.stepaward.base.utils.ext.makeVisible

class ScanMainAdapter(
    private val mActivity: AppCompatActivity,
    var datas: MutableList<ScanItemBean>
) : BaseQuickAdapter<ScanItemBean, BaseViewHolder>(R.layout.item_main_scan, datas) {
    override fun convert(helper: BaseViewHolder, item: ScanItemBean) {
        //绑定数据
        bindItem(helper, item)
    }

    protected fun bindItem(helper: BaseViewHolder, item: ScanItemBean) {
        helper.setText(R.id.tv_title, item.title)
        helper.setText(R.id.tv_desc, item.description)
        helper.setImageResource(R.id.iv_icon, item.icon)

        // The cast holds only while this list uses a GridLayoutManager; any other layout manager
        // makes it throw.
        val old: GridLayoutManager.LayoutParams = helper.itemView.layoutParams as GridLayoutManager.LayoutParams
        // Example: positions 0, 2 and 4 get no start margin, while 1 and 3 get base_dp_12.
        if (helper.layoutPosition % 2 == 0) {
            old.setMarginStart(0)
        } else {
            old.setMarginStart(
                mActivity.resources.getDimensionPixelOffset(
                    com.tools.base.R.dimen.base_dp_12
                )
            )
        }
        // Assigning the params back makes the view apply the changed margin.
        helper.itemView.layoutParams = old

        //判断是否免费
        val view = helper.getView<ImageView>(R.id.iv_tip)
        // Both branches set the badge, so a recycled view does not keep the previous entry's
        // visibility.
        if (item.isFree) {
            view.makeVisible()
        } else {
            view.makeGone()
        }
    }
}
