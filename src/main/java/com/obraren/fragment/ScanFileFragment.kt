/*
 * Shows two lists of scanned items, files and certificates, each in its own adapter that starts
 * empty and shows an empty-state layout. refreshAdapters fills both from ScanFileViewModel on
 * every onResume and whenever one of three MessageBus keys delivers a usable payload. Clicking a
 * "more" entry or a header link opens the matching list activity through ARouter. Clicking any
 * other item records it as recently viewed and opens its detail activity. Page views and view-all
 * clicks are reported to EventReporter.
 */
package com.obraren.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.image.scanner.util.EventReporter
import com.obraren.adapter.CertificateFileAdapter
import com.obraren.adapter.ScanFileAdapter
import com.obraren.bean.ScanFileItemBean
import com.obraren.module_launch.R
import com.obraren.module_launch.databinding.FragmentScanFileBinding
import com.obraren.tool.base.fragment.AbstractFragment
import com.obraren.tool.core.bus.MessageBus
import com.obraren.tool.utils.TitleBarUtils
import com.obraren.tool.utils.WindowUtils
import com.obraren.viewmodel.ScanFileViewModel
import unnamed.RecentScanFiles

@Route(path = "/module_launch/ScanFileFragment")
class ScanFileFragment : AbstractFragment<ViewBinding>() {

    /**
     * Created on first access and scoped to this fragment by ViewModelProvider(this).
     */
    private val viewModel: ScanFileViewModel by lazy {
        ViewModelProvider(this).get(ScanFileViewModel::class.java)
    }

    /**
     * Both adapters stay null until the setup methods run, and every later use goes through safe
     * calls, so a refresh before setup does nothing.
     */
    private var scanFileAdapter: ScanFileAdapter? = null
    private var certificateFileAdapter: CertificateFileAdapter? = null

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return inflateBinding(inflater, container)
    }

    protected override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?):
            FragmentScanFileBinding {
        return FragmentScanFileBinding.inflate(inflater)
    }

    override fun initView() {
        WindowUtils.setStatusBarLightMode(activity, true)
        // Pads the top spacer by the status bar height so the content sits below the status bar,
        // whose icons were just set to light mode.
        TitleBarUtils.fitStatusBarHeight(requireContext(), (binding as FragmentScanFileBinding).viewTop)
        setupFileList()
        setupCertificateList()
        (binding as FragmentScanFileBinding).fileMore.setOnClickListener(::onFileMoreClick)
        (binding as FragmentScanFileBinding).certificateMore.setOnClickListener(::onCertificateMoreClick)
        EventReporter.trackEvent(
            "app_activity",
            "activity_name", "文件页",
            "object_string", "文件页展示"
        )
    }

    override fun initData() {
        // Any non-null bundle whose type and path are both non-empty rebuilds both lists; the two
        // values are only checked, never used.
        MessageBus.observeBundle(
            "key_refresh_file_list",
            this,
            Observer { bundle: Bundle? ->
            if (bundle == null) {
                return@Observer
            }
            val type = bundle.getString("type")
            val mPath = bundle.getString("path")
            if (TextUtils.isEmpty(type) || TextUtils.isEmpty(mPath)) {
                return@Observer
            }
            refreshAdapters()
        }
        )
        MessageBus.observeBundle(
            "key_refresh_certificate_list",
            this,
            Observer { bundle: Bundle? ->
            if (bundle == null) {
                return@Observer
            }
            val type = bundle.getString("type")
            val mPath = bundle.getString("path")
            if (TextUtils.isEmpty(type) || TextUtils.isEmpty(mPath)) {
                return@Observer
            }
            // Unlike the file-list key, this key refreshes only when type is exactly "image"; for
            // example, type "pdf" with a valid path is ignored.
            if (type == "image") {
                refreshAdapters()
            }
        }
        )
        // The payload is a bare path string, and a null or empty one is dropped.
        MessageBus.observeString(
            "key_refresh_file_modify_list",
            this,
            Observer { mPath: String? ->
            if (TextUtils.isEmpty(mPath)) {
                return@Observer
            }
            refreshAdapters()
        }
        )
    }

    override fun onResume() {
        super.onResume()
        // Rebuilds both lists each time the fragment resumes, so they reflect the view model's
        // current data whenever the fragment is shown again.
        refreshAdapters()
    }

    private fun setupCertificateList() {
        // Without a context the method returns before creating the adapter, leaving
        // certificateFileAdapter null.
        val context = context ?: return

        val array = ArrayList<ScanFileItemBean>()

        // Starts with an empty list; real items arrive later through refreshAdapters.
        certificateFileAdapter = CertificateFileAdapter(array).apply {
            setOnItemClickListener(::onCertificateItemClick)
        }

        // 没有数据默认显示的的
        val emptyView = LayoutInflater.from(context).inflate(R.layout.layout_empty_file, null)
        // The empty view is inflated without a parent and is shown by the adapter while the list
        // has no items.
        certificateFileAdapter?.setEmptyView(emptyView)

        (binding as FragmentScanFileBinding).certificateList.adapter = certificateFileAdapter
        (binding as FragmentScanFileBinding).certificateList.setHasFixedSize(true)
    }

    /**
     * A "more" entry opens ScanFileListActivity with scanType certificate, the same as
     * onCertificateMoreClick. Any other item is added to the recent certificates before its detail
     * activity opens with its path and type. A position that yields no item does nothing.
     */
    private fun onCertificateItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        (certificateFileAdapter?.getItem(position) as ScanFileItemBean?)?.let { item ->
            if (item.fileType == "more") {  //点击了查看全部
                ARouter.getInstance()
                    .build("/module_launch/ScanFileListActivity")
                    .withString("scanType", "certificate")
                    .navigation()
                EventReporter.trackEvent(
                    "app_activity",
                    "activity_name", "文件页",
                    "object_string", "点击我的证件-查看全部"
                )
            } else {    //点击了具体item
                RecentScanFiles.addCertificate(item)    //添加到近期浏览
                // mPath is null when the item has no file, because absolutePath is read through a
                // safe call.
                ARouter.getInstance()
                    .build("/module_launch/ScanFileListDetailActivity")
                    .withString("mPath", item.file?.absolutePath)
                    .withString("mScanType", item.fileType)
                    .navigation()
            }
        }
    }

    private fun setupFileList() {
        // Same early return as setupCertificateList: with no context, scanFileAdapter stays null.
        val context = context ?: return

        val array = ArrayList<ScanFileItemBean>()

        scanFileAdapter = ScanFileAdapter(array).apply {
            setOnItemClickListener(::onFileItemClick)
        }

        // 没有数据默认显示的的
        val emptyView = LayoutInflater.from(context).inflate(R.layout.layout_empty_file, null)
        scanFileAdapter?.setEmptyView(emptyView)

        (binding as FragmentScanFileBinding).fileList.adapter = scanFileAdapter
        (binding as FragmentScanFileBinding).fileList.setHasFixedSize(true)
    }

    /**
     * Same flow as onCertificateItemClick but for files. A "more" entry opens the list with
     * scanType file, and other items go to RecentScanFiles.addChange before the detail activity
     * opens.
     */
    private fun onFileItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        (scanFileAdapter?.getItem(position) as ScanFileItemBean?)?.let { item ->
            if (item.fileType == "more") {  //点击了查看全部
                ARouter.getInstance()
                    .build("/module_launch/ScanFileListActivity")
                    .withString("scanType", "file")
                    .navigation()
                EventReporter.trackEvent(
                    "app_activity",
                    "activity_name", "文件页",
                    "object_string", "点击我的文件-查看全部"
                )
            } else {    //点击了具体item
                RecentScanFiles.addChange(item) //添加到近期浏览
                ARouter.getInstance()
                    .build("/module_launch/ScanFileListDetailActivity")
                    .withString("mPath", item.file?.absolutePath)
                    .withString("mScanType", item.fileType)
                    .navigation()
            }
        }
    }

    /**
     * This header link and the "more" list entry lead to the same screen and send the same
     * analytics label.
     */
    private fun onFileMoreClick(view: View) {
        ARouter.getInstance()
            .build("/module_launch/ScanFileListActivity")
            .withString("scanType", "file")
            .navigation()
        EventReporter.trackEvent(
            "app_activity",
            "activity_name", "文件页",
            "object_string", "点击我的文件-查看全部"
        )
    }

    /**
     * Certificate version of onFileMoreClick, using scanType certificate.
     */
    private fun onCertificateMoreClick(view: View) {
        ARouter.getInstance()
            .build("/module_launch/ScanFileListActivity")
            .withString("scanType", "certificate")
            .navigation()
        EventReporter.trackEvent(
            "app_activity",
            "activity_name", "文件页",
            "object_string", "点击我的证件-查看全部"
        )
    }

    /**
     * Each call replaces both adapters' data with newly built view-model lists, even when only one
     * source changed; an adapter that was never set up is skipped.
     */
    private fun refreshAdapters() {

        scanFileAdapter?.setList(viewModel.buildFileList())
        scanFileAdapter?.notifyDataSetChanged()

        certificateFileAdapter?.setList(viewModel.buildCertificateList())
        certificateFileAdapter?.notifyDataSetChanged()

    }


    // Fragment专属ViewCache工具
    private val viewCache = mutableMapOf<Int, View>()

    // 安全清理缓存（与onDestroyView生命周期强绑定）
    fun clearViewCache() {
        viewCache.clear()
    }

    // 使用缓存优化控件查找
    fun getViewById(id: Int): View? {
        return viewCache.getOrPut(id) {
            view?.findViewById(id) ?: return null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache() // 生命周期安全清理
    }

}
