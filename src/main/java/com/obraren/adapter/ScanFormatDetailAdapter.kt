/*
 * Binds each nested scan entry in a section card to its title and icon. ScanFormatAdapter creates
 * one of these per section and attaches the click handling.
 */
package com.obraren.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obraren.bean.ScanItemBean
import com.obraren.module_launch.R

class ScanFormatDetailAdapter(
    var datas: MutableList<ScanItemBean>
) :
    BaseQuickAdapter<ScanItemBean, BaseViewHolder>(R.layout.item_scan_format_detail, datas) {

    /**
     * Binds each entry's title and icon.
     */
    override fun convert(helper: BaseViewHolder, item: ScanItemBean) {
        bindItem(helper, item)
    }

    protected fun bindItem(helper: BaseViewHolder, item: ScanItemBean) {
        helper.setText(R.id.tv_scan_title, item.title)
        helper.setImageResource(R.id.iv_scan, item.icon)
    }

}
