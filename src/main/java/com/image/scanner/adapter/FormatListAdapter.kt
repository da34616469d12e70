/*
 * Lists saved files with an icon, a formatted last-modified time and a name. FormatListVM strips
 * the content prefix from each name before it is shown.
 */
package com.image.scanner.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.image.scanner.R
import com.image.scanner.bean.FormatListBean
import com.image.scanner.vm.FormatListVM
import com.tools.base.utils.TimeStampUtils

class FormatListAdapter(datas: List<FormatListBean>) :
    BaseQuickAdapter<FormatListBean, BaseViewHolder>(R.layout.item_format_list, datas as MutableList<FormatListBean>) {
    override fun convert(helper: BaseViewHolder, item: FormatListBean) {
        helper.setImageResource(R.id.iv_icon, item.icon)
        helper.setText(R.id.tv_name, FormatListVM.stripContentPrefix(item.file.name))
        // The time is read from the file on disk at bind time, not from the bean's date field.
        helper.setText(R.id.tv_date, TimeStampUtils.format(item.file.lastModified()))
    }
}
