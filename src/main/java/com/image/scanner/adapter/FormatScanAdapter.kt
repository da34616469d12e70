/*
 * Shows format types as rounded chips with one selected at a time. The selected chip gets the blue
 * background and white text. The other chips get the light background and dark grey text.
 */
package com.image.scanner.adapter

import android.graphics.Color
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.image.scanner.R
import com.image.scanner.bean.FormatTypeBean

class FormatScanAdapter(datas: List<FormatTypeBean>) :
    BaseQuickAdapter<FormatTypeBean, BaseViewHolder>(R.layout.item_format_scan, datas as MutableList<FormatTypeBean>) {

    /**
     * Starts at 0, so the first chip shows as selected before any call to setSelectedPosition.
     */
    private var selectedPosition: Int = 0
    override fun convert(helper: BaseViewHolder, item: FormatTypeBean) {
        val position = helper.adapterPosition
        val selected = position == selectedPosition
        helper.setText(R.id.tv_name, item.title)
        // An icon of -1 hides the image. The else branch must make it visible again, because a
        // recycled view may still be hidden.
        if (item.icon == -1) {
            helper.setVisible(R.id.iv_icon, false)
        } else {
            helper.setVisible(R.id.iv_icon, true)
            helper.setImageResource(R.id.iv_icon, item.icon)
        }
        val textView = helper.getView<TextView>(R.id.tv_name)
        helper.itemView.background =
            if (selected) ContextCompat.getDrawable(
                context,
                R.drawable.shape_4b74ff_cnr_28
            ) else ContextCompat.getDrawable(
                context,
                R.drawable.shape_f8f9fd_cnr_28
            )
        textView.setTextColor(if (selected) Color.WHITE else Color.parseColor("#333333"))
    }

    fun setSelectedPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
        // Rebinding all rows is what removes the styling from the previously selected chip.
        notifyDataSetChanged()
    }
}
