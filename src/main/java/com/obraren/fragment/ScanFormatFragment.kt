/*
 * Shows the supported scan formats as a strip of tabs built by the view model over a list built
 * from the same view model's formats. Picking a tab scrolls the list to the item at that tab's
 * index, and scrolling the list moves the tab indicator to the first visible item, so tab order
 * and item order must line up one to one. A message-bus event shows or hides a bouncing member
 * tip; the animation field is shared by that observer, startTipAnimation and onDestroy. Views
 * looked up by id are cached until the view hierarchy is destroyed.
 */
package com.obraren.fragment

import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.core.view.animation.PathInterpolatorCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.google.android.material.tabs.TabLayout
import com.quavafen.stepaward.base.utils.ext.makeInvisible
import com.web.NormalWebViewActivity
import com.obraren.adapter.ScanFormatAdapter
import com.obraren.module_launch.databinding.FragmentScanFormatBinding
import com.obraren.tool.base.ext.show
import com.obraren.tool.base.fragment.AbstractFragment
import com.obraren.tool.core.bus.MessageBus
import com.obraren.tool.utils.TitleBarUtils
import com.obraren.tool.utils.WindowUtils
import com.obraren.viewmodel.ScanFormatViewModel
import unnamed.WebPageConfig

/**
 * 扫码格式Fragment
 * 用于展示支持的各种扫码格式
 */
@Route(path = "/module_launch/ScanFormatFragment")
class ScanFormatFragment : AbstractFragment<FragmentScanFormatBinding>() {

    private val viewModel: ScanFormatViewModel by lazy {
        ViewModelProvider(this).get(ScanFormatViewModel::class.java)
    }

    private var adapter: ScanFormatAdapter? = null

    /**
     * Holds the running tip animation so the observer or onDestroy can cancel it; null while no
     * animation is running.
     */
    private var animation: Animation? = null

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentScanFormatBinding {
        // No container is passed, so the binding is inflated without a parent.
        return FragmentScanFormatBinding.inflate(inflater)
    }

    override fun initView() {
        // 设置状态栏
        WindowUtils.setStatusBarLightMode(activity, true)
        TitleBarUtils.fitStatusBarHeight(requireContext(), binding.topView)
        
        // 设置APP名称
        binding.appName.text = AppUtils.getAppName()
        
        // 设置 TabLayout 格式标签
        setupTabLayout()
        
        // 设置 RecyclerView
        setupRecyclerView()
        
        // 设置会员入口点击
        binding.memberNum.setOnClickListener {
            openMemberWebPage()
        }
    }

    override fun initData() {
        //监听是否是会员，如果是，停止掉掉落动画动画
        MessageBus.observe("event_refresh_is_member", this, object : Observer<Any> {
            override fun onChanged(value: Any?) {
                // Zero means "not a member", which shows the tip and starts the bounce; any other
                // number hides the tip and stops it. A value that is not a Number makes the cast
                // throw.
                val isMember = (value as Number).toInt()
                if (isMember == 0) {
                    binding.memberTip.show()
                    // Each zero event builds a new animation, and startAnimation replaces whatever
                    // animation the tip view was running.
                    startTipAnimation()
                } else {
                    binding.memberTip.makeInvisible()
                    // Cancel before dropping the reference so the tip stops moving, not just
                    // becomes invisible.
                    animation?.cancel()
                    animation = null
                }
            }
        })
    }

    /**
     * 设置 TabLayout 格式标签
     */
    private fun setupTabLayout() {
        viewModel.addFormatTabs(binding.tabLayout)
        
        // Selecting and reselecting both scroll, so tapping the current tab again jumps back to
        // the start of its section; a null tab falls back to position 0, and offset 0 puts the
        // item at the top edge.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
                (binding.toolList.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(tab?.position ?: 0, 0)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                (binding.toolList.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(tab?.position ?: 0, 0)
            }
        })
        
        //监听界面滑动，改变选中的tab
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // View.setOnScrollChangeListener needs API 23, so below that the tabs do not follow
            // list scrolling.
            binding.toolList.setOnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY -> onRecyclerScrolled(this, view, scrollX, scrollY, oldScrollX, oldScrollY); }
        }
    }

    /**
     * 设置 RecyclerView
     */
    private fun setupRecyclerView() {
        val groupFormats = viewModel.buildFormats()
        adapter = ScanFormatAdapter(groupFormats, false, binding.toolList)
        binding.toolList.adapter = adapter

        // Tells the RecyclerView that changes to its items do not change its own size.
        binding.toolList.setHasFixedSize(true)
    }

    /**
     * 监听界面滑动，改变选中的tab
     */
    private fun onRecyclerScrolled(fragment: ScanFormatFragment, view: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {    // 拿到当前显示的第一个的item
        // For example, when item 3 is the first one visible, tab 3's indicator is moved and that
        // tab is marked as selected.
        val position = (binding.toolList.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        fragment.binding.tabLayout.setScrollPosition(position, 0f, true)
    }
    
    /**
     * 打开会员页
     */
    private fun openMemberWebPage() {
        val intent = Intent(requireContext(), NormalWebViewActivity::class.java).apply {
            // The entrance value is appended after a literal "?" without URL encoding.
            putExtra("htmlUrl", WebPageConfig.instance.memberPageUrl() + "?entrance=我的页-会员入口")
            putExtra("showTitle", false)
            putExtra("isFullScreen", true)
        }
        startActivity(intent)
    }

    private fun startTipAnimation() {
        // Moves the tip 20 pixels down and back: 1000 ms each way with REVERSE and INFINITE, so
        // one full bounce takes 2 seconds.
        animation = TranslateAnimation(0f, 0f, 0f, 20f)
        animation?.duration = 1000L
        animation?.interpolator = PathInterpolatorCompat.create(0.5f, 0f)
        animation?.repeatMode = Animation.REVERSE
        animation?.repeatCount = Animation.INFINITE
        binding.memberTip.startAnimation(animation)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The tip animation repeats forever, so it is cancelled here.
        animation?.cancel()
        animation = null
    }

    /**
     * 缓存 Fragment 内的 View
     */
    val viewCache: MutableMap<Int, View> = mutableMapOf()

    /**
     * 清除 View 缓存
     */
    fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * 获取缓存的 View，如果不存在则查找并缓存
     * @param viewId View 的 ID
     * @return View 或 null
     */
    fun getCachedView(viewId: Int): View? {
        return viewCache.getOrPut(viewId) {
            // If the fragment has no view or the id is not found, the non-local return gives null
            // and nothing is cached, so a later call tries again.
            view?.findViewById(viewId) ?: return null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cached views belong to the destroyed hierarchy, so they are dropped; the next lookup
        // searches the new view.
        clearViewCache()
    }
}
