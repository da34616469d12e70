/*
 * The list holds no selected position. Each bind compares the row's type with selectedType, and
 * setting selectedType redraws the whole list, so only one type at a time is drawn selected.
 */
package com.image.scanner.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.image.scanner.R
import com.image.scanner.bean.ScanItem

/**
 * The camera's scan-type list: the selected type shows its indicator and white text.
 */
class ScanTypeAdapter(datas: MutableList<ScanItem>) :
    BaseQuickAdapter<ScanItem, BaseViewHolder>(R.layout.item_scan_type, datas) {

    var selectedType: String = ""
        set(value) {
            // The value is stored before the refresh so that the rebound rows see the new type.
            field = value
            notifyDataSetChanged()
        }

    override fun convert(helper: BaseViewHolder, item: ScanItem) {
        // Selection is found by matching the type string, so rows sharing a type would all show as
        // selected.
        val selected = item.type == selectedType
        helper.setText(R.id.tv_scan_type, item.title)
        helper.setVisible(R.id.iv_indicator, selected)
        // Unselected rows are drawn in grey, so colors must be set both ways for recycled rows.
        helper.getView<TextView>(R.id.tv_scan_type)
            .setTextColor(if (selected) Color.WHITE else Color.parseColor("#999999"))
    }
}
