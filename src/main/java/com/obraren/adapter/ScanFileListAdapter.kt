/*
 * Builds the grouped file list as a multi-type adapter. Its rows are year and month headers in
 * date mode or type headers in type mode, plus rows that each host a nested
 * ScanFileDetailPerAdapter of file tiles. A click in a nested list routes to the detail screen
 * with the file path and type. A long click opens a delete confirmation that deletes the file and
 * posts a message carrying its path. The "more" row keeps its nested list collapsed until its
 * title is tapped, and that state lives only in the click listener of that bind.
 */
package com.obraren.adapter

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.image.scanner.util.EventReporter
import com.tools.base.dialog.BaseFragmentDialog
import com.obraren.bean.ScanFileListItemBean
import com.obraren.dialog.DeleteConfirmDialog
import com.obraren.module_launch.R
import com.obraren.module_launch.databinding.DialogDeleteConfirmBinding
import com.obraren.tool.core.bus.MessageBus
import com.obraren.tool.utils.FileUtils
import java.util.Calendar

/**
 * mShowType is read only in init to pick the set of row layouts; it is not stored, so the mode is
 * fixed for this adapter.
 */
class ScanFileListAdapter( mShowType:String ,datas: MutableList<ScanFileListItemBean>) :
    BaseMultiItemQuickAdapter<ScanFileListItemBean, BaseViewHolder>(datas) {
    var datas: MutableList<ScanFileListItemBean> = datas

    init {
        // Only "date" registers the year and month types 1 and 2; any other value registers type
        // 5, which reuses the year layout as a type header. Types 3 and 4 exist in both modes.
        if (mShowType == "date") {
            addItemType(1, R.layout.item_file_list_year)
            addItemType(2, R.layout.item_file_list_month)
            addItemType(3, R.layout.item_file_list_per)
            addItemType(4, R.layout.item_file_list_more)
        } else {
            //按类型展示
            addItemType(5, R.layout.item_file_list_year)
            addItemType(3, R.layout.item_file_list_per)
            addItemType(4, R.layout.item_file_list_more)
        }

    }


    override fun convert(holder: BaseViewHolder, item: ScanFileListItemBean) {
        bindItem(holder, item)
    }

    protected fun bindItem(helper: BaseViewHolder, item: ScanFileListItemBean) {
        // Year and month are computed from item.time for every row, though only types 1 and 2 show
        // them.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = item.time
        val year: Int = calendar[Calendar.YEAR]
        //系统月份从0开始
        val month = calendar[Calendar.MONTH] + 1
        when (helper.itemViewType) {
            5 -> {
                bindTitleByType(helper,item)
            }
            1 -> {
                helper.setText(R.id.tv_title, year.toString() + "年")
            }
            2 -> {
                helper.setText(R.id.tv_month, month.toString() + "月")
            }
            3 -> {
                bindPerSection(helper, item)
            }

            4 -> {
                bindMoreSection(helper, item)
            }

            else -> {
                //不处理
            }
        }
    }

    //按类型展示时的标题
    private fun bindTitleByType(
        helper: BaseViewHolder,
        bean: ScanFileListItemBean
    ) {
        // iconOrSize is shown as the count in parentheses: "pdf" with 3 gives " PDF文档（3）". Any
        // unlisted fileType falls to the generic document label.
        val fileType = bean.fileType
        when (fileType) {
            "word" -> {
                helper.setText(R.id.tv_title, "Word文档（" + bean.iconOrSize + "）")
            }
            "pdf" -> {
                helper.setText(R.id.tv_title, " PDF文档（" + bean.iconOrSize + "）")
            }
            "excel" -> {
                helper.setText(R.id.tv_title, "Excel表格（" + bean.iconOrSize + "）")
            }
            "image" -> {
                helper.setText(R.id.tv_title, " PNG/JPG图片（" + bean.iconOrSize + "）")
            }
            "certificate" -> {
                helper.setText(R.id.tv_title, "证件（" + bean.iconOrSize + "）")
            }
            else ->
                helper.setText(R.id.tv_title, "文档（" + bean.iconOrSize + "）")
        }
    }

    private fun bindPerSection(
        helper: BaseViewHolder,
        bean: ScanFileListItemBean
    ) {
        val perList = bean.perList

        if (perList != null) {
            // A new nested adapter is built on every bind, so its listeners capture the current
            // row's list rather than a recycled row's.
            val adapter = ScanFileDetailPerAdapter(perList)
            val recyclerView = helper.getView<View>(R.id.rv_per) as RecyclerView
            // 设置item点击事件
            adapter.setOnItemClickListener { baseQuickAdapter, view, i ->
                val item = adapter.getItem(i)
                if (item != null) {
                    openDetail(item)
                }
            }
            adapter.setOnItemLongClickListener { baseQuickAdapter, view, i ->
                val item = adapter.getItem(i)
                if (item != null) {
                    showDeleteDialog(item)
                }
                //true表示已经消耗此次消息，false返回false才会响应点击事件
                true
            }
            recyclerView.adapter = adapter
            recyclerView.setHasFixedSize(true)
        }
    }
    private fun bindMoreSection(
        helper: BaseViewHolder,
        bean: ScanFileListItemBean
    ) {

        // Same wiring as bindPerSection, but over moreList into rv_more, which is shown only while
        // expanded.
        val perList = bean.moreList

        if (perList != null) {
            val adapter = ScanFileDetailPerAdapter(perList)
            val recyclerView = helper.getView<View>(R.id.rv_more) as RecyclerView
            adapter.setOnItemClickListener { baseQuickAdapter, view, i ->
                val item = adapter.getItem(i)
                if (item != null) {
                    openDetail(item)
                }
            }
            adapter.setOnItemLongClickListener { baseQuickAdapter, view, i ->
                val item = adapter.getItem(i)
                if (item != null) {
                    showDeleteDialog(item)
                }
                //true表示已经消耗此次消息，false返回false才会响应点击事件
                true
            }
            recyclerView.adapter = adapter
            recyclerView.setHasFixedSize(true)
        }

        // setCompoundDrawables draws with each drawable's current bounds, so each icon is first
        // given its minimum size. A missing drawable is passed on as null, and no icon is drawn.
        val drawable: Drawable? = ContextCompat.getDrawable(context, R.mipmap.icon_expand)
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.minimumWidth,drawable.minimumHeight);
        }
        val drawclip: Drawable? = ContextCompat.getDrawable(context, R.mipmap.icon_clip)
        if (drawclip != null) {
            drawclip.setBounds(0, 0, drawclip.minimumWidth,drawclip.minimumHeight);
        }
        // Local to this bind and captured only by the click listener below, so each rebinding
        // starts collapsed. The first tap expands the list and the second collapses it.
        var mIsExpand = false
        val title_more = helper.getView<View>(R.id.tv_more_title) as TextView
        // A recycled row may come back expanded, so every bind starts collapsed, as mIsExpand says.
        helper.getView<View>(R.id.rv_more).visibility = View.GONE
        title_more.setText("展开")
        title_more.setCompoundDrawables(null, null, drawable, null)
        title_more.setOnClickListener {
            mIsExpand = !mIsExpand
            // Expanding shows rv_more and swaps the label and trailing icon to the collapse pair;
            // the else branch restores the expand pair set during bind.
            if (mIsExpand){
                val recyclerView = helper.getView<View>(R.id.rv_more) as RecyclerView
                recyclerView.visibility =View.VISIBLE
                helper.getView<TextView>(R.id.tv_more_title).setText("收起")
                helper.getView<TextView>(R.id.tv_more_title).setCompoundDrawables(null,null,drawclip,null)
            }else{
                val recyclerView = helper.getView<View>(R.id.rv_more) as RecyclerView
                recyclerView.visibility =View.GONE
                helper.getView<TextView>(R.id.tv_more_title).setText("展开")
                helper.getView<TextView>(R.id.tv_more_title).setCompoundDrawables(null,null,drawable,null)
            }

        }
    }

    private fun openDetail(
        item: ScanFileListItemBean
    ) {
        // The detail screen receives the absolute file path as mPath and the item's fileType as
        // mScanType.
        ARouter.getInstance().build("/module_launch/ScanFileListDetailActivity")
            .withString("mPath", item.file.absolutePath)
            .withString("mScanType",item.fileType)
            .navigation()

    }

    private fun showDeleteDialog(
        item: ScanFileListItemBean
    ) {
        // The event page name is the file-details label only for "excel"; every other type,
        // certificates included, is reported under the image-details label.
        val title = if (item.fileType== "excel") "文件详情页" else "图片详情页"
        // This first event records the delete tap, before any confirmation.
        EventReporter.track(
            "app_activity",
            "activity_name", title,
            "object_string", "点击删除"
        )

        // The block given to the dialog deletes the file by absolute path. On success it posts
        // key_refresh_file_modify_list carrying that path and shows a success toast; otherwise it
        // shows a failure toast.
        val deleteConfirmDialog: BaseFragmentDialog<DialogDeleteConfirmBinding> = DeleteConfirmDialog {
            val deleteSuc = FileUtils.deleteFile(item.file.absolutePath)
            if (deleteSuc) {
                MessageBus.post("key_refresh_file_modify_list", item.file.absolutePath)
                ToastUtils.showShort("删除成功")
            } else {
                ToastUtils.showShort("删除失败")
            }
            // The confirm event is tracked whether or not the delete succeeded.
            EventReporter.track(
                "app_activity",
                "activity_name", title,
                "object_string", "确定删除"
            )
        }
        // context must be a FragmentActivity, otherwise this cast throws when the dialog is
        // opened.
        val supportFragmentManager = (context as FragmentActivity).supportFragmentManager
        deleteConfirmDialog.show(
            supportFragmentManager,
            "DeleteConfirmDialog"
        )
    }
}
