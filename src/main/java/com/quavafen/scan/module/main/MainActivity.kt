/*
 * Hosts the main tabbed page. It shows a loading view, asks the view model for tabs, and on each
 * delivery either shows an error view with a retry button for an empty list or rebuilds the
 * fragments, pager adapter and tab bar. The router extras tabIndex, tabId and tabName pick the tab
 * to show, both after tabs load and when a new intent arrives. A back press goes to the visible
 * fragment first. Otherwise a second press within two seconds clears the startup cache and exits.
 * currentPosition, set by the page listener, ties the pager to back handling.
 */
package com.quavafen.scan.module.main

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.tabs.TabLayout
import com.rousetime.android_startup.manager.StartupCacheManager
import com.quavafen.scan.R
import com.quavafen.scan.ScanStrings
import com.quavafen.scan.module.main.adapter.MainSectionsPagerAdapter
import com.quavafen.scan.module.main.view.MainTabView
import com.quavafen.scan.module.main.view.NoSlideViewPager
import com.obraren.tool.base.fragment.AbstractFragment
import com.obraren.tool.utils.WindowUtils

/**
 * MainActivity - 主页
 */
@Route(path = "/main/MainPage")
class MainActivity : AppCompatActivity() {

    // ViewModel
    private val viewModel: MainViewModel by viewModels()

    /**
     * Null until the first non-empty tab list arrives, and while it is null both selectFragmentBy
     * helpers do nothing.
     */
    private var sectionsPagerAdapter: MainSectionsPagerAdapter? = null
    /**
     * Set to an empty list by initViews, then replaced on each tab delivery; getFragment indexes
     * it by currentPosition.
     */
    private var fragments: List<AbstractFragment<*>>? = null

    /**
     * Page last reported by onPageSelected, 0 before any selection.
     */
    private var currentPosition = 0

    /**
     * 记录上一次返回键点击时间
     */
    private var lastBackPressedTime: Long = 0
    /**
     * Window in milliseconds. If the first press is at 10000, a second press at 11500 gives 1500 <
     * 2000 and exits, while a press at 12000 gives 2000, which is not less, so it only restarts
     * the window.
     */
    private val backPressInterval: Long = 2000

    // ========== 自动配置参数 ==========
    @Autowired(name = "tabId")
    @JvmField
    var tabId: Int = -1

    /**
     * An empty string means no tab is requested by name.
     */
    @Autowired(name = "tabName")
    @JvmField
    var tabName: String = ""

    /**
     * -1 means no index; any other value goes straight to setCurrentItem.
     */
    @Autowired(name = "tabIndex")
    @JvmField
    var tabIndex: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        WindowUtils.setStatusBarLightMode(this, true)

        setContentView(R.layout.activity_main)

        // Fills the three tab fields from the intent before the tab observer is registered, so the
        // first delivery can read them.
        ARouter.getInstance().inject(this)

        // Sets the loading state and pager listener before observeViewModel triggers loadTabs.
        initViews()
        observeViewModel()
    }

    /**
     * 观察 ViewModel
     */
    private fun observeViewModel() {
        // Runs on every delivery, so a retry or reload builds a fresh fragment list and adapter
        // each time.
        viewModel.getTabs().observe(this) { tabs ->
            if (tabs.isEmpty()) {
                // Tab 为空，显示错误页面
                findViewById<View>(R.id.error_view).setVisibility(View.VISIBLE)
                findViewById<View>(R.id.loading_view).setVisibility(View.GONE)
                // Leaves any earlier fragments and adapter as they were.
                return@observe
            }

            // 显示主界面
            findViewById<View>(R.id.error_view).setVisibility(View.GONE)
            findViewById<View>(R.id.loading_view).setVisibility(View.GONE)

            // 预加载 Tab 图标
            findViewById<MainTabView>(R.id.tab_view).preloadTabIcons(tabs)

            // 创建 Fragment 列表
            fragments = viewModel.createFragments(tabs)

            // 设置 ViewPager 适配器
            sectionsPagerAdapter = MainSectionsPagerAdapter(getSupportFragmentManager())
            // Both fields were assigned just above, so these assertions hold.
            sectionsPagerAdapter!!.setFragments(fragments!!)

            // 设置 TabLayout 适配器
            findViewById<MainTabView>(R.id.tab_view).setFragmentAdapter(sectionsPagerAdapter)
            findViewById<NoSlideViewPager>(R.id.view_pager).setAdapter(sectionsPagerAdapter)
            // A limit equal to the tab count keeps every page's fragment alive when switching
            // tabs.
            findViewById<NoSlideViewPager>(R.id.view_pager).setOffscreenPageLimit(fragments!!.size)
            sectionsPagerAdapter!!.notifyDataSetChanged()
            findViewById<MainTabView>(R.id.tab_view).setTabs(tabs)
            // A launch through the router opens on the tab it names, as a later one does in onNewIntent
            if (tabIndex != -1) findViewById<NoSlideViewPager>(R.id.view_pager).setCurrentItem(tabIndex, true)
            // Extras apply in the order index, id, name, so the last one that matches wins; for
            // example, tabIndex 0 with a tabName matching page 2 ends on page 2.
            if (tabId != -1) selectFragmentByTabId(tabId)
            if (!TextUtils.isEmpty(tabName)) selectFragmentByTabName(tabName)
        }

        // 发起加载
        viewModel.loadTabs()
    }

    /**
     * 初始化视图
     */
    private fun initViews() {
        // Starts in the loading state, which the observer later replaces with the error view or
        // the tabs.
        findViewById<View>(R.id.error_view).setVisibility(View.GONE)
        findViewById<View>(R.id.loading_view).setVisibility(View.VISIBLE)

        fragments = ArrayList<AbstractFragment<*>>()

        // TabLayout 和 ViewPager 绑定
        findViewById<TabLayout>(R.id.tab_view)
            .setupWithViewPager(findViewById<NoSlideViewPager>(R.id.view_pager))

        // ViewPager 页面选中事件
        findViewById<NoSlideViewPager>(R.id.view_pager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                if (findViewById<MainTabView>(R.id.tab_view) == null) return
                findViewById<MainTabView>(R.id.tab_view).getTabBean(position)
                // Kept so back presses reach the fragment now shown.
                currentPosition = position
            }
        })

        // 重试按钮
        findViewById<View>(R.id.error_view).findViewById<View>(R.id.no_network_retry_view)
            .setOnClickListener(View.OnClickListener { v: View? ->
                viewModel.loadTabs()
            })
    }

    /**
     * 处理返回键逻辑
     */
    private fun handleBackPress() {
        // 当前 Fragment 优先处理返回
        val fragment = currentFragment
        // A fragment that handles back returns true, and the exit timer is left untouched.
        if (fragment != null && fragment.onBackPressed()) {
            return
        }
        val currentTime = System.currentTimeMillis()
        // 判断是否在两秒之内连续点击退出键
        val timeInterval = currentTime - lastBackPressedTime
        if (timeInterval < backPressInterval) {
            // Cleared only on the confirmed exit press, before the activity finishes.
            StartupCacheManager.instance.clear()
            super.onBackPressed()
        } else {
            lastBackPressedTime = currentTime
            // The first press only starts the window and shows a hint toast.
            ToastUtils.showShort(ScanStrings.decodeText(""))
        }
    }

    override fun onBackPressed() {
        handleBackPress()
    }

    /**
     * Null when there are no fragments or the position is out of range.
     */
    private val currentFragment: AbstractFragment<*>?
        private get() = getFragment(currentPosition)

    private fun getFragment(position: Int): AbstractFragment<*>? {
        return if (fragments != null && !fragments!!.isEmpty()) {
            // With 3 fragments, positions 0 to 2 return a fragment, while -1 or 3 return null.
            if (position < 0 || position > fragments!!.size - 1) null else fragments!![position]
        } else null
    }

    /**
     * 根据 tabId 切换到指定的 Tab
     */
    private fun selectFragmentByTabId(tabId: Int) {
        if (sectionsPagerAdapter != null) {
            // Checks pages in order and stops at the first whose arguments hold the id; with no
            // match the page stays unchanged. Bundle.getInt returns 0 for a missing key, so tabId
            // 0 also matches a page without that argument.
            for (i in 0 until sectionsPagerAdapter!!.getCount()) {
                val fragment: Fragment = sectionsPagerAdapter!!.getItem(i)
                val args = fragment.getArguments()
                if (args != null && args.getInt(ScanStrings.decodeText("")) == tabId) {
                    findViewById<NoSlideViewPager>(R.id.view_pager).setCurrentItem(i, true)
                    return
                }
            }
        }
    }

    /**
     * 根据 tabName 切换到指定的 Tab
     */
    private fun selectFragmentByTabName(tabName: String) {
        if (sectionsPagerAdapter != null) {
            for (i in 0 until sectionsPagerAdapter!!.getCount()) {
                val fragment: Fragment = sectionsPagerAdapter!!.getItem(i)
                val args = fragment.getArguments()
                // getString gives null for a missing key, which never equals the non-empty
                // tabName.
                if (args != null && tabName == args.getString(ScanStrings.decodeText(""))) {
                    findViewById<NoSlideViewPager>(R.id.view_pager).setCurrentItem(i, true)
                    return
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The injector reads getIntent(), so the new intent must be set before injecting.
        setIntent(intent)
        ARouter.getInstance().inject(this)

        // The int extras default to the current field values, so an index or id from an earlier
        // intent is applied again when the new one lacks it. Before tabs load, the adapter is null
        // and the id and name lookups do nothing.
        if (tabIndex != -1) {
            findViewById<NoSlideViewPager>(R.id.view_pager).setCurrentItem(tabIndex, true)
        }
        if (tabId != -1) {
            selectFragmentByTabId(tabId)
        }
        if (!TextUtils.isEmpty(tabName)) {
            selectFragmentByTabName(tabName)
        }
    }
}
