/*
 * Binds certificate rows in a quick-adapter list. Each item shows its icon and, when it has a
 * file, a title cut out of the file name. A file-less item gets an empty title only when its
 * fileType is "more".
 */
package com.obraren.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obraren.bean.ScanFileItemBean
import com.obraren.module_launch.R

class CertificateFileAdapter(datas: MutableList<ScanFileItemBean>) :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_scan_certificate, datas as MutableList<Any>)  {

    var datas: MutableList<ScanFileItemBean> = datas

    override fun convert(holder: BaseViewHolder, o: Any) {
        val item = o as ScanFileItemBean
        bindItem(holder, item)
    }

    protected fun bindItem(helper: BaseViewHolder, item: ScanFileItemBean) {
        helper.setImageResource(R.id.iv_bg, item.icon)
        if (item.file != null) {
            // For "scan_id_Passport.jpg" the underscores sit at 4 and 7 and the last dot at 16, so
            // the title is "Passport".
            val name: String = item.file.name
            // text between the second "_" and the last "."
            val title = name.substring(
                name.indexOf("_",name.indexOf("_",0)+1)+1,
                name.lastIndexOf(".")
            )
            helper.setText(R.id.tv_title, title)
        }
        if (item.file == null) {
            if (item.fileType == "more") {
                helper.setText(R.id.tv_title, "")
            }
        }
    }
    
}
