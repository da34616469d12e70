/*
 * Shows the types that ScanFragment offers. Each row binds an item's icon, title and description,
 * and the fragment attaches the click handling.
 */
package com.image.scanner.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.image.scanner.R
import com.image.scanner.bean.ScanItem

class ScanAdapter(datas: MutableList<ScanItem>) :
    BaseQuickAdapter<ScanItem, BaseViewHolder>(R.layout.item_scan, datas) {
    override fun convert(helper: BaseViewHolder, item: ScanItem) {
        helper.setImageResource(R.id.iv_icon, item.icon)
        helper.setText(R.id.tv_title, item.title)
        helper.setText(R.id.tv_desc, item.desc)
    }
}
