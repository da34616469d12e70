/*
 * Binds scanned-file rows: each item shows its icon and a title taken from its file name, cut
 * between the first underscore and the first dot.
 */
package com.obraren.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obraren.bean.ScanFileItemBean
import com.obraren.module_launch.R

class ScanFileAdapter( datas: MutableList<ScanFileItemBean>) :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_scan_file, datas as MutableList<Any>) {

    /**
     * Typed view of the same list handed to the base adapter as MutableList<Any>.
     */
    var datas: MutableList<ScanFileItemBean> = datas

    override fun convert(holder: BaseViewHolder, o: Any) {
        val item = o as ScanFileItemBean
        bindItem(holder, item)
    }

    protected fun bindItem(helper: BaseViewHolder, item: ScanFileItemBean) {
        helper.setImageResource(R.id.iv_bg, item.icon)
        var title: String? = null
        if (item.file != null) {
            val name: String? = item.file.name
            if (name != null) {
                 // Uses the first dot, not the last: "scan_report.v2.pdf" has "_" at 4 and "." at
                 // 11, giving "report".
                 title = item.file.name.substring(
                     item.file.name.indexOf("_")+1,
                     item.file.name.indexOf(".")
                )
            }
        }

        // Without a file, title stays null, so the title is cleared instead of keeping a
        // recycled row's text.
        helper.setText(R.id.tv_title, title)

    }
}
