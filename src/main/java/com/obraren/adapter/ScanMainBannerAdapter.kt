package com.obraren.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.obraren.bean.BannerBean
import com.youth.banner.adapter.BannerAdapter

/**
 * Banner adapter whose creation and binding delegate to the public helpers below.
 */
class ScanMainBannerAdapter(datas: List<BannerBean>?) : BannerAdapter<BannerBean, RecyclerView.ViewHolder>(datas) {
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return createBannerViewHolder(
            parent,
            viewType
        )
    }

    /**
     * The cast to BannerViewHolder holds because createBannerViewHolder is the only source of
     * holders here.
     */
    override fun onBindView(holder: RecyclerView.ViewHolder?, data: BannerBean?, position: Int, size: Int) {
        bindBannerView(
            holder as BannerViewHolder?,
            data,
            position,
            size
        )
    }

    fun bindBannerView(holder: BannerViewHolder?, bean: BannerBean?, position: Int, size: Int) {

    }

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
        // When parent is null, no context is passed to the inflater.
        val container = View.inflate(parent?.context, 0, null)
        val holder =
            BannerViewHolder(container)
        return holder
    }
}
