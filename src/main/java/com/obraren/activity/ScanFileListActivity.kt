/*
 * Shows the scanned items for the mode in scanType, built by one of two view-model builders chosen
 * by a sort type saved in preferences: "date" uses buildMonthlyGroups and any other value uses
 * buildDateSections. initData closes the screen when scanType is empty, passes it to the view
 * model as mode, builds the list, and rebuilds it whenever a non-empty refresh message arrives.
 * Each sort button saves its choice, hides the option panel, restyles the tabs and puts a new
 * adapter on the list.
 */
package com.obraren.activity

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.image.scanner.util.EventReporter
import com.quavafen.stepaward.base.utils.ext.isVisible
import com.quavafen.stepaward.base.utils.ext.makeGone
import com.obraren.adapter.ScanFileListAdapter
import com.obraren.bean.ScanFileListItemBean
import com.obraren.module_launch.R
import com.obraren.module_launch.databinding.ActivityScanFileListBinding
import com.obraren.tool.base.activity.AbstractActivity
import com.obraren.tool.base.ext.hide
import com.obraren.tool.base.ext.show
import com.obraren.tool.core.bus.MessageBus
import com.obraren.tool.utils.ListUtils
import com.obraren.tool.utils.PreferenceUtils
import com.obraren.tool.utils.TitleBarUtils
import com.obraren.tool.utils.WindowUtils
import com.obraren.viewmodel.ScanFileListViewModel
import java.util.ArrayList
import kotlin.jvm.JvmField

@Route(path = "/module_launch/ScanFileListActivity")
class ScanFileListActivity : AbstractActivity<ActivityScanFileListBinding>() {
    /**
     * The injector in this package copies the "scanType" intent extra here, or an empty string
     * when the extra is absent; an empty value makes initData finish the activity.
     */
    @Autowired
    @JvmField
    var scanType: String = ""

    override fun getViewBinding(inflater: LayoutInflater): ViewBinding {
        return inflateBinding(inflater)
    }

    override fun initData() {
        // Checked before the view model is touched, so no list is built without a mode.
        if (TextUtils.isEmpty(scanType)) {
            finish()
            return
        }
        viewModel.mode = scanType
        setupList()
        // Any non-empty message on this key rebuilds the whole list with the saved sort type; null
        // or empty payloads are ignored.
        MessageBus.observe("key_refresh_file_modify_list", this, Observer<String?> { event ->
            if (TextUtils.isEmpty(event)) {
                return@Observer
            }
            setupList()
        })
    }

    override fun initView() {
        WindowUtils.setStatusBarLightMode(this, false)
        TitleBarUtils.fitStatusBarHeight(this, binding.viewTop)
        // Only the exact value "file" gets the first title; any other non-empty scanType gets the
        // second.
        if (scanType == "file") {
            binding.tvTitle.text = "我的文件"
        } else {
            binding.tvTitle.text = "我的证件"
        }
        // The handlers take the activity as a parameter and act on this instance through it.
        val activity = this
        binding.ivBack.setOnClickListener { onBackClick(activity, it) }
        binding.ivAdd.setOnClickListener { onTrackedClick(it) }
        binding.tvSelectOption.setOnClickListener { onToggleOptionsClick(activity, it) }
        binding.tvTimeOption.setOnClickListener { onSortByDateClick(activity, it) }
        binding.tvTypeOption.setOnClickListener { onSortByTypeClick(activity, it) }
    }

    protected override fun inflateBinding(inflater: LayoutInflater): ActivityScanFileListBinding {
        return ActivityScanFileListBinding.inflate(inflater)
    }

    /**
     * Lazy, so the view model is created on first use, when initData sets its mode.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(ScanFileListViewModel::class.java)
    }

    private fun setupList() {
        // Falls back to "date" when nothing is saved; the two sort handlers write this same key,
        // so the last choice is used on later visits and refreshes.
        val type = PreferenceUtils.getString("key_last_sort_type", "date")
        val items: MutableList<ScanFileListItemBean> = ArrayList()
        if (type == "date") {
            items.addAll(viewModel.buildMonthlyGroups())
        } else {
            items.addAll(viewModel.buildDateSections())
        }
        updateSortState(type)
        val adapter = ScanFileListAdapter(type, items)
        // The adapter shows this layout when items is empty.
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.layout_empty_file, null))
        binding.rvFileList.adapter = adapter
        // The sort selector is hidden while there is nothing to sort and shown again once a
        // rebuild finds items.
        if (ListUtils.isEmpty(items)) {
            binding.tvSelectOption.hide()
        } else {
            binding.tvSelectOption.show()
        }
    }

    /**
     * Only "date" counts as date, and every other value is treated as type. The inactive tab uses
     * #8CFFFFFF, which is white at alpha 0x8C (140/255, about 55%).
     */
    private fun updateSortState(type: String) {
        if (type == "date") {
            binding.tvSelectOption.text = "按时间排序"
            binding.tvTimeOption.setTextColor(Color.WHITE)
            binding.tvTypeOption.setTextColor(Color.parseColor("#8CFFFFFF"))
        } else {
            binding.tvSelectOption.text = "按种类排序"
            binding.tvTypeOption.setTextColor(Color.WHITE)
            binding.tvTimeOption.setTextColor(Color.parseColor("#8CFFFFFF"))
        }
    }

    private fun onBackClick(activity: ScanFileListActivity, view: View) {
        activity.finish()
    }

    private fun onTrackedClick(view: View) {
    }

    private fun onToggleOptionsClick(activity: ScanFileListActivity, view: View) {
        // Toggles the sort option panel; picking either sort hides it again.
        if (activity.binding.llOption.isVisible()) {
            activity.binding.llOption.makeGone()
        } else {
            activity.binding.llOption.show()
        }
    }

    private fun onSortByDateClick(activity: ScanFileListActivity, view: View) {
        // Saved first, so a later setupList call from a refresh keeps this order.
        PreferenceUtils.putString("key_last_sort_type", "date")
        activity.binding.llOption.makeGone()
        activity.updateSortState("date")
        EventReporter.track("app_activity", "activity_name", "文件页", "object_string", "点击按时间排序")
        val items = activity.viewModel.buildMonthlyGroups()
        // toMutableList makes a new mutable list from the builder's result for the adapter.
        val adapter = ScanFileListAdapter("date", items.toMutableList())
        activity.binding.rvFileList.adapter = adapter
    }

    private fun onSortByTypeClick(activity: ScanFileListActivity, view: View) {
        // Same steps as the date handler, with "type" as the saved value and buildDateSections as
        // the source.
        PreferenceUtils.putString("key_last_sort_type", "type")
        activity.binding.llOption.makeGone()
        activity.updateSortState("type")
        EventReporter.track("app_activity", "activity_name", "文件页", "object_string", "点击按种类排序")
        val items = activity.viewModel.buildDateSections()
        val adapter = ScanFileListAdapter("type", items.toMutableList())
        activity.binding.rvFileList.adapter = adapter
    }

    /**
     * Views found by id, kept until clearCachedViews empties the map.
     */
    var cachedViews: MutableMap<Int, View> = mutableMapOf()

    fun clearCachedViews() {
        cachedViews.clear()
    }

    fun findCachedView(id: Int): View? {
        // A view is stored only when findViewById finds it; on null, the return inside the lambda
        // exits with null before anything is cached, so the next call searches again.
        return cachedViews.getOrPut(id) { findViewById(id) ?: return null }
    }
}
