/*
 * Shows filter entries with a title and an icon, and highlights at most one row with a rounded
 * background.
 */
package com.image.scanner.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.image.scanner.R
import com.image.scanner.bean.FilterItemBean

class FilterAdapter(datas: List<FilterItemBean>) :
    BaseQuickAdapter<FilterItemBean, BaseViewHolder>(R.layout.item_filter, datas as MutableList<FilterItemBean>) {

    /**
     * -1 matches no adapter position, so no row is highlighted until setSelectedPosition is
     * called.
     */
    private var selectedPosition: Int = -1
    override fun convert(helper: BaseViewHolder, item: FilterItemBean) {
        val position = helper.adapterPosition
        val selected = position == selectedPosition
        helper.setText(R.id.tv_filter_title,item.title)
        helper.setImageResource(R.id.iv_filter,item.icon)
        // Setting null for unselected rows clears a highlight left over on a recycled view.
        helper.itemView.background = if (selected) ContextCompat.getDrawable(context, R.drawable.bg_eaefff_cnr_8) else null
    }

    fun setSelectedPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
        // A full refresh rebinds every row, so both the old and the new selection repaint.
        notifyDataSetChanged()
    }

}
