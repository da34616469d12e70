/*
 * Shows a list of sections, each a titled card with its own nested list of scan entries, followed
 * by one blank spacer row. getItemCount reports one row more than datas, and getItemViewType and
 * getItem treat that last position as the spacer. Section views post a measurement of the outer
 * list height, their own height and their first child's height into shared fields. The spacer
 * reads those fields to size itself. Tapping a nested entry either opens a file list route or
 * starts the camera screen with the entry's scan type.
 */
package com.obraren.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.image.scanner.ScanCameraActivity
import com.obraren.bean.ScanFormatBean
import com.obraren.module_launch.R

/**
 * datas is the same list handed to the base adapter, so the index checks against datas.size line
 * up with its items; lastItemChildrenEmpty picks which measured height the spacer subtracts.
 */
class ScanFormatAdapter(
    private var datas: MutableList<ScanFormatBean>,
    private var lastItemChildrenEmpty: Boolean,
    recyclerView: RecyclerView
) :
    BaseQuickAdapter<ScanFormatBean, BaseViewHolder>(R.layout.item_scan_format, datas) {

    /**
     * View type for section rows; the spacer row uses type 2, returned by getItemViewType.
     */
    private val itemTypeHeader = 1

    /**
     * Written by each section's posted runnable and read by the spacer; stays 0 until a section
     * has been laid out.
     */
    private var recyclerHeight = 0

    /**
     * Overwritten by every section that posts, so it holds the height of whichever section
     * measured last.
     */
    private var headerHeight = 0

    /**
     * Set at most once with a non-zero value, because the runnable writes it only while it is
     * still 0.
     */
    private var firstChildHeight = 0


    override fun convert(holder: BaseViewHolder, item: ScanFormatBean) {
        fillHeader(holder, item)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return if (viewType == itemTypeHeader) {
            val headerView: View =
                LayoutInflater.from(parent.context).inflate(R.layout.item_scan_format, parent, false)
            // post defers the reads until after layout; read directly, the heights would still be
            // 0.
            headerView.post {
                recyclerHeight = recyclerView.height
                headerHeight = headerView.height
                // If the first child measured 0, a later section gets another chance to record it.
                if (firstChildHeight == 0) {
                    //没有处理过
                    (headerView as ViewGroup)?.let {
                        if (it.childCount > 0) {
                            firstChildHeight =
                                headerView.getChildAt(0)?.height ?: 0
                        }
                    }

                }
            }
            ItemViewHolder(headerView)
        } else {
            val emptyView = View(parent.context)
            // Example: list 1200 px and section 400 px give an 800 px spacer; with the flag set
            // and a 120 px first child it becomes 1080 px.
            if (lastItemChildrenEmpty) {
                // 获取recyclerview高度，减去第一个item是child高度
                emptyView.layoutParams =
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        recyclerHeight - firstChildHeight
                    )
            } else {
                // 获取recyclerview高度，减去第一个item高度
                emptyView.layoutParams =
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        recyclerHeight - headerHeight
                    )
            }
            // Created in the same layout pass as the headers, the spacer sees heights of 0 here; its
            // posted runnable runs after theirs and sets the height from the measured values.
            emptyView.post {
                emptyView.layoutParams.height =
                    recyclerHeight - if (lastItemChildrenEmpty) firstChildHeight else headerHeight
                emptyView.requestLayout()
            }
            ItemViewHolder(emptyView)
        }
    }


    inner class ItemViewHolder(view: View) : BaseViewHolder(view)


    /**
     * 刷新Header的数据
     */
    protected fun fillHeader(helper: BaseViewHolder, item: ScanFormatBean) {
        /**
         * The spacer row also reaches convert, carrying the placeholder bean, so this check keeps
         * it from being bound as a section.
         */
        if (helper.itemViewType == itemTypeHeader) {
            helper.setText(R.id.tv_title, item.scanTitle)
            val recyclerView = helper.getView<RecyclerView>(R.id.rv_list)
            //加载recyclerview
            val mAdapter = ScanFormatDetailAdapter(item.scanItemList)
            mAdapter.setOnItemClickListener { baseQuickAdapter, view, positon ->
                val scanItemBean = mAdapter.getItem(positon)
                if (scanItemBean != null) {
                    // "change_excel" and "change_word" go to the same route and differ only in the
                    // scanType extra; every other type opens the camera from the top activity.
                    when {
                        scanItemBean.scanType == "change_excel" -> {
                            //表格格式识别
                            ARouter.getInstance()
                                .build("/scanner/FormatFileListActivity")
                                .withString("scanType", "change_excel")
                                .navigation();
                        }
                        scanItemBean.scanType == "change_word" -> {
                            //word格式识别
                            ARouter.getInstance()
                                .build("/scanner/FormatFileListActivity")
                                .withString("scanType", "change_word")
                                .navigation();
                        }
                        else -> {
                            ScanCameraActivity.start(
                                ActivityUtils.getTopActivity(),
                                scanItemBean.scanType
                            )
                        }
                    }
                }
            }
            recyclerView.setHasFixedSize(true)
            recyclerView.adapter = mAdapter
        }
    }

    /**
     * 在列表末尾额外返回一个用于适配高度的占位item
     */
    fun getItemOrFooter(position: Int): ScanFormatBean {
        // The position just past the data is the spacer; it gets a placeholder bean with "0" and
        // an empty list instead of an out-of-range lookup.
        if (position == datas.size) {
            return ScanFormatBean("0", mutableListOf())
        }
        return super.getItem(position)
    }

    /**
     * Routing base lookups through getItemOrFooter is what hands convert the placeholder at the
     * spacer position.
     */
    override fun getItem(position: Int): ScanFormatBean {
        return getItemOrFooter(position)
    }

    override fun getItemCount(): Int {
        // Adds the spacer row, so an empty datas still shows one row.
        return datas.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == datas.size) {
            2
        } else {
            itemTypeHeader
        }
    }

    /**
     * Rows are always built by onCreateDefViewHolder, so both view types come from the factory
     * above.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return onCreateDefViewHolder(parent, viewType)

    }
}
