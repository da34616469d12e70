/*
 * Shows files for a router-supplied scan type, with a row of format filters and a search box above
 * the list. Every list the view model publishes through fileLiveData replaces the list adapter's
 * contents, so full loads, per-format loads and name searches all arrive the same way. Tapping a
 * format reloads files of that format. Tapping a file hands a callback that opens
 * ScanFileResultActivity to UnlockMemberProcess.
 */
package com.image.scanner

import android.annotation.SuppressLint
import android.app.ProgressDialog
import androidx.appcompat.app.AppCompatActivity
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.image.scanner.adapter.FormatListAdapter
import com.image.scanner.adapter.FormatScanAdapter
import com.image.scanner.bean.FormatListBean
import com.image.scanner.bean.FormatTypeBean
import com.image.scanner.databinding.ActivityFormatListBinding
import com.image.scanner.vm.FormatListVM
import com.member.UnlockMemberProcess
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.obraren.tool.base.activity.AbstractActivity
import com.obraren.tool.utils.TitleBarUtils
import com.obraren.tool.utils.WindowUtils
import java.lang.ref.WeakReference

@Route(path = "/scanner/FormatFileListActivity")
class FormatFileListActivity : AbstractActivity<ActivityFormatListBinding>() {
    /**
     * Injected by the router. initView closes the screen when it is null or empty, and every load
     * call below asserts it is non-null.
     */
    @Autowired
    @JvmField
    var scanType: String? = null
    private var scanAdapter: FormatScanAdapter? = null
    private var listAdapter: FormatListAdapter? = null
    /**
     * Created on first use and scoped to this activity, so the observer and all load calls share
     * one instance.
     */
    private val viewModel: FormatListVM by lazy{ ViewModelProvider(this).get(FormatListVM::class.java) }


    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        // Shown before loading starts and dismissed only once a list is delivered.
        val dialog = ProgressDialog(this).apply { setTitle("正在扫描")
            show() }
        // Each emission replaces the whole list, which is why the entire adapter is redrawn rather
        // than single rows.
        viewModel.fileLiveData.observe(this) { files ->
            listAdapter?.setList(files)
            listAdapter?.notifyDataSetChanged()
            dialog.dismiss()
        }
        viewModel.loadAllFiles(this, scanType!!)
    }

    override fun initView() {
        WindowUtils.setStatusBarLightMode(this, true)
        TitleBarUtils.fitStatusBarHeight(this, binding.viewTop)
        binding.titleBar.tvTitle.text = "选择文件"
        // A missing type ends the screen before any listener or adapter is attached.
        if(scanType.isNullOrEmpty()) {
            finish()
            return
        }
        binding.titleBar.ivBack.setOnClickListener { v: View? -> onBackClick(v) }
        initSearchListeners()
        initScanAdapter()
        initListAdapter()
    }

    private fun initScanAdapter() {
        scanAdapter = FormatScanAdapter(viewModel.getFormatTypes())
        // A position with no item does nothing. Otherwise the highlight moves, the row scrolls
        // into view, and files reload for that format under the screen's scan type.
        scanAdapter?.setOnItemClickListener { adapter, view, position ->
            val item: FormatTypeBean? = scanAdapter?.getItem(position)
            if (item != null) {
                scanAdapter?.setSelectedPosition(position)
                binding.rvFormatType.smoothScrollToPosition(position)
                viewModel.loadFilesByType(this, scanType!!, item.type)
            }
        }
        binding.rvFormatType.adapter = scanAdapter
        binding.rvFormatType.setHasFixedSize(true)
    }

    private fun initListAdapter() {
        // Starts empty, so rows come only from the observer in initData.
        listAdapter = FormatListAdapter(ArrayList())
        listAdapter?.setOnItemClickListener { adapter, view, position ->
            val bean: FormatListBean? = listAdapter?.getItem(position)
            bean?.let { jumpToScanResultActivity(it, FormatListVM.stripContentPrefix(it.file.name)) }
        }
        binding.rvFormatList.adapter = listAdapter
        val emptyView: View =
            LayoutInflater.from(this).inflate(R.layout.layout_format_empty, null)
        listAdapter?.setEmptyView(emptyView)
        binding.rvFormatList.setHasFixedSize(true)
    }

    private fun jumpToScanResultActivity(bean: FormatListBean, fileName: String) {
        // Only a weak reference to the activity goes to UnlockMemberProcess. The lambda passes the
        // file's absolute path, its scan type, the prepared name and false.
        val weakReference = WeakReference<AppCompatActivity>(this)
        UnlockMemberProcess.start(weakReference) {
            ScanFileResultActivity.start(
                this@FormatFileListActivity,
                bean.file.absolutePath, bean.scanType, fileName, false
            )
        }
    }

    private fun initSearchListeners() {
        binding.etSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                // Four IME actions count as a search, so keyboards that show Go, Send or Next
                // still trigger it. Other actions return false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_GO
                    || actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_NEXT
                ) {
                    // A non-blank trimmed keyword runs a name search. A blank one reloads all
                    // files for the scan type, so clearing the box restores the full list.
                    val keyword = v.text.toString().trim()
                    if (!TextUtils.isEmpty(keyword)) {
                        viewModel.searchFileWithName(keyword)
                    } else {
                        viewModel.loadAllFiles(this@FormatFileListActivity, scanType!!)
                    }
                    return true
                }
                return false
            }
        })
        binding.ivSearch.setOnClickListener { v: View? -> onSearchClick(v) }
    }

    @SensorsDataInstrumented
    private fun onBackClick(v: View?) {
        finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    @SensorsDataInstrumented
    private fun onSearchClick(v: View?) {
        // Follows the same rule as the keyboard action.
        val keyword = binding.etSearch.text.toString().trim()
        if (!TextUtils.isEmpty(keyword)) {
            viewModel.searchFileWithName(keyword)
        } else {
            viewModel.loadAllFiles(this@FormatFileListActivity, scanType!!)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun getViewBinding(inflater: LayoutInflater): ActivityFormatListBinding {
        return ActivityFormatListBinding.inflate(inflater)
    }
}
