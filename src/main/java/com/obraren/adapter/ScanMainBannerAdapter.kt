/*
 * Supplies the banner's pages as full-size ImageView holders. onCreateHolder hands off to
 * createBannerViewHolder, and onBindView casts the holder and hands it to bindBannerView with the
 * page's data, position and page count.
 */
package com.obraren.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.obraren.bean.BannerBean
import com.youth.banner.adapter.BannerAdapter

class ScanMainBannerAdapter(datas: List<BannerBean>?) : BannerAdapter<BannerBean, RecyclerView.ViewHolder>(datas) {
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return createBannerViewHolder(
            parent,
            viewType
        )
    }

    override fun onBindView(holder: RecyclerView.ViewHolder?, data: BannerBean?, position: Int, size: Int) {
        // The cast holds because onCreateHolder only ever returns a BannerViewHolder.
        bindBannerView(
            holder as BannerViewHolder?,
            data,
            position,
            size
        )
    }

    fun bindBannerView(holder: BannerViewHolder?, bean: BannerBean?, position: Int, size: Int) {

    }

    /**
     * Wraps the page view; getImageView returns the nullable imageView field.
     */
    inner class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var imageView: ImageView? = null
        fun getImageView(): ImageView? {
            return imageView
        }
    }
    /**
     * 创建banner holder
     */
    fun createBannerViewHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        // A plain picture page that fills the banner, as each of its pages must.
        val container = ImageView(parent!!.context).apply {
            // parent!! throws if the banner ever passes a null parent.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        // The ImageView itself becomes the holder's itemView.
        return BannerViewHolder(container)
    }
}
