/*
 * Lists certificate types by name and icon, and outlines the icon of the single selected row.
 */
package com.image.scanner.adapter

import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.image.scanner.R
import com.image.scanner.bean.CertificateItemInfo

class ScanCertificateAdapter(datas: List<CertificateItemInfo>) :
    BaseQuickAdapter<CertificateItemInfo, BaseViewHolder>(R.layout.item_camera_certificate, datas as MutableList<CertificateItemInfo>) {

    /**
     * Position 0 starts selected, so the first certificate is outlined before any user choice.
     */
    private var selectedPosition: Int = 0
    override fun convert(helper: BaseViewHolder, item: CertificateItemInfo) {
        val position = helper.adapterPosition
        val selected = position == selectedPosition
        helper.setText(R.id.tv_cert_title,item.certificateName)
        helper.setImageResource(R.id.iv_cer,item.certificateIcon)
        val imageView = helper.getView<ImageView>(R.id.iv_cer)
        // The outline goes on the image view, not the row. Setting null clears an outline left on
        // a recycled view.
        imageView.background = if (selected) ContextCompat.getDrawable(context, R.drawable.shape_4b74ff_cnr_12_solid_1) else null
    }

    fun setSelectedPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
        // A full refresh rebinds every row, so the previous selection loses its outline.
        notifyDataSetChanged()
    }

}
