/*
 * Binds the file tiles inside one section of the file list, switching each row between a
 * certificate look and a plain look by fileType. Both branches set visibility for all five views,
 * so a recycled row never keeps the other look's views showing. Here iconOrSize is used as the
 * image resource.
 */
package com.obraren.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obraren.bean.ScanFileListItemBean
import com.obraren.module_launch.R

class ScanFileDetailPerAdapter( datas: MutableList<ScanFileListItemBean>) :
    BaseQuickAdapter<ScanFileListItemBean, BaseViewHolder>(R.layout.item_file_list_detail_per, datas) {

    override fun convert(holder: BaseViewHolder, o: ScanFileListItemBean) {

        bindItem(holder, o)
    }

    protected fun bindItem(helper: BaseViewHolder, item:  ScanFileListItemBean) {
        if (item.fileType== "certificate"){
            helper.setGone(R.id.iv_bg, true)
            helper.setGone(R.id.tv_title, true)
            helper.setGone(R.id.iv_certi_bg, false)
            helper.setGone(R.id.tv_certi_title, false)
            helper.setGone(R.id.space, false)
            helper.setImageResource(R.id.iv_certi_bg, item.iconOrSize)
            // Certificate names drop everything up to the second underscore and stop at the last
            // dot, so "scan_id_Passport.jpg" gives "Passport".
            val title: String = item.file.name.substring(
                item.file.name.indexOf("_",item.file.name.indexOf("_",0)+1)+1,
                item.file.name.lastIndexOf(".")
            )
            helper.setText(R.id.tv_certi_title, title)
        }else{
            helper.setGone(R.id.iv_bg, false)
            helper.setGone(R.id.tv_title, false)
            helper.setGone(R.id.iv_certi_bg, true)
            helper.setGone(R.id.tv_certi_title, true)
            helper.setGone(R.id.space, true)
            helper.setImageResource(R.id.iv_bg, item.iconOrSize)
            // Other names are cut between the first underscore and the first dot, so
            // "scan_report.v2.pdf" gives "report".
            val title: String = item.file.name.substring(
                item.file.name.indexOf("_")+1,
                item.file.name.indexOf(".",0)
            )
            helper.setText(R.id.tv_title, title)
        }


    }
}
