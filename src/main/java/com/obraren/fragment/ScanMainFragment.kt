/*
 * Builds the scanner home screen: a header with the app name, a member entry and four shortcut
 * buttons, a ten-item function grid, a recently-used list and a two-image banner. Each scan tap
 * opens ScanCameraActivity with a type string, or the tools tab for "format_word", and reports an
 * event; grid, recent and header taps also add an entry through ScanItemRouter.addRecentItem.
 * Membership state reaches the member tip from two sources, the fetchMember callback and the
 * "event_refresh_is_member" bus message, and both either show the tip and start startTipAnimation
 * or hide it and cancel tipAnimation. The recent list is filled in initView and reloaded on every
 * onResume, so entries added before leaving the screen show up on return.
 */
package com.obraren.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.animation.PathInterpolatorCompat
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.image.scanner.ScanCameraActivity
import com.image.scanner.util.EventReporter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavafen.stepaward.base.utils.ext.makeInvisible
import com.web.NormalWebViewActivity
import com.obraren.adapter.ScanMainAdapter
import com.obraren.adapter.ScanRecentAdapter
import com.obraren.bean.BannerBean
import com.obraren.bean.ScanItemBean
import com.obraren.module_launch.databinding.FragmentScanMainBinding
import com.obraren.tool.base.ext.hide
import com.obraren.tool.base.ext.show
import com.obraren.tool.base.fragment.AbstractFragment
import com.obraren.tool.core.bus.MessageBus
import com.obraren.tool.utils.TitleBarUtils
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import unnamed.MemberManager
import unnamed.WebPageConfig
import unnamed.ScanItemRouter

/**
 * 首页 - 扫描功能入口
 */
@Route(path = "/module_launch/ScanMainFragment")
class ScanMainFragment : AbstractFragment<ViewBinding>() {

    /**
     * Built in initMainList; onMainItemClick reads tapped rows back from it by position.
     */
    private var mainAdapter: ScanMainAdapter? = null

    /**
     * Built in initRecentList and refilled by refreshRecentList; the safe calls there skip the
     * update while it is still null.
     */
    private var recentAdapter: ScanRecentAdapter? = null

    /**
     * Set to the grid row tapped most recently in onMainItemClick.
     */
    private var selectedItem: ScanItemBean? = null

    /**
     * Holds the current repeating bounce so the hide paths and onDestroy can cancel it; each
     * startTipAnimation call replaces it with a new instance.
     */
    private var tipAnimation: Animation? = null

    /**
     * Casts the base-class binding on every access, so it holds only while binding is the
     * FragmentScanMainBinding made by inflateBinding.
     */
    private val fragmentBinding: FragmentScanMainBinding get() = binding as FragmentScanMainBinding

    override fun createBinding(inflater: LayoutInflater, rootView: ViewGroup?): ViewBinding {
        // Delegates so the base class receives the typed binding that fragmentBinding later casts
        // back.
        return inflateBinding(inflater, rootView)
    }

    protected override fun inflateBinding(inflater: LayoutInflater, rootView: ViewGroup?): FragmentScanMainBinding {
        // Inflates without the parent, so the root is not attached here; the base class decides
        // what to do with it.
        return FragmentScanMainBinding.inflate(inflater)
    }

    override fun initView() {
        // Pads topView by the status bar height so the header starts below it.
        TitleBarUtils.fitStatusBarHeight(requireContext(), fragmentBinding.topView)

        // 应用名称
        fragmentBinding.appName.setText(AppUtils.getAppName())

        // 会员入口
        fragmentBinding.memberNum.setOnClickListener { v -> onMemberClick(v) }

        // 快捷功能入口
        fragmentBinding.scanFile.setOnClickListener { v -> onFileClick(v) }
        // Each header shortcut has its own handler that records a fixed recent entry before
        // opening the camera.
        fragmentBinding.scanText.setOnClickListener { v -> onTextClick(v) }
        fragmentBinding.scanExcel.setOnClickListener { v -> onExcelClick(v) }
        fragmentBinding.scanTranslate.setOnClickListener { v -> onTranslateClick(v) }

        // 初始化功能列表
        initMainList()

        // 初始化最近使用
        initRecentList()

        // 初始化 Banner
        initBanner()

        // 监听会员状态变更
        MessageBus.observe("event_refresh_is_member", this, Observer { o: Any? ->
            val i = (o as Number).toInt()
            // The bus payload is read as a Number: 0 means not a member, so the tip is shown and
            // bounced; any other value hides it and stops the animation.
            if (i == 0) {
                fragmentBinding.memberTip.show()
                startTipAnimation()
            } else {
                fragmentBinding.memberTip.makeInvisible()
                // Cancelling and clearing keeps a later startTipAnimation from finding a stale
                // instance.
                tipAnimation?.cancel()
                tipAnimation = null
            }
        })
    }

    /**
     * Only membership is loaded here; the recent list is loaded by initRecentList and again by
     * onResume.
     */
    override fun initData() {
        // 加载会员信息
        loadMemberInfo()
    }

    /**
     * 初始化主列表
     */
    private fun initMainList() {
        // Order here is the grid order; the first argument is the scanType passed to the camera
        // and matched in saveRecentItem.
        val functions = ArrayList<ScanItemBean>()
        functions.add(ScanItemBean("file", "文件扫描", "比打印机更清晰", FREE, com.image.scanner.R.mipmap.icon_scan_main_file))
        functions.add(ScanItemBean("format_word", "格式转换", "1:1还原排版", FREE, com.image.scanner.R.mipmap.icon_scan_main_format))
        functions.add(ScanItemBean("text", "文字识别", "一件复制到文档", FREE, com.image.scanner.R.mipmap.icon_scan_main_txt))
        functions.add(ScanItemBean("excel", "表格识别", "生成Excel文档", FREE, com.image.scanner.R.mipmap.icon_scan_excel))
        functions.add(ScanItemBean("certificate", "证件扫描", "生成A4复印件", FREE, com.image.scanner.R.mipmap.icon_scan_id_card))
        functions.add(ScanItemBean("translate", "翻译", "一键全文翻译", FREE, com.image.scanner.R.mipmap.icon_scan_translate))
        functions.add(ScanItemBean("count", "计数", "拍照统计数量", FREE, com.image.scanner.R.mipmap.icon_scan_count))
        functions.add(ScanItemBean("common", "万物识别", "识别眼前万物", FREE, com.image.scanner.R.mipmap.icon_scan_common))
        functions.add(ScanItemBean("fiximage", "照片修复", "修复模糊记忆", FREE, com.image.scanner.R.mipmap.icon_scan_fix_image))
        functions.add(ScanItemBean("distance", "面积测量", "精准测量长宽高", FREE, com.image.scanner.R.mipmap.icon_scan_distance))

        // Cast without a check, so this must run while the fragment is attached to an
        // AppCompatActivity.
        val activity = this.activity as AppCompatActivity

        mainAdapter = ScanMainAdapter(activity, functions)
        // Taps go to onMainItemClick, which reads the row back through mainAdapter by position.
        mainAdapter?.setOnItemClickListener { adapter, view, position -> onMainItemClick(adapter, view, position) }
        fragmentBinding.moreFunctionList.setAdapter(mainAdapter)
    }

    /**
     * 初始化最近使用列表
     */
    private fun initRecentList() {
        // Seeds the list once; container visibility is decided only later in refreshRecentList.
        val recentItems = ScanItemRouter.loadRecentItems()
        recentAdapter = ScanRecentAdapter(recentItems)
        recentAdapter?.setOnItemClickListener { adapter, view, position -> onRecentItemClick(adapter, view, position) }
        fragmentBinding.recentlyUseList.setAdapter(recentAdapter)
        fragmentBinding.recentlyUseList.setHasFixedSize(true)
    }

    /**
     * 初始化 Banner
     */
    private fun initBanner() {
        // Two fixed slides; the click handler below uses each slide's scanType to choose the
        // camera mode.
        val bannerList = ArrayList<BannerBean>()
        bannerList.add(BannerBean("file", com.obraren.module_launch.R.mipmap.banner_file))
        bannerList.add(BannerBean("excel", com.obraren.module_launch.R.mipmap.banner_excel))

        val adapter = object : BannerImageAdapter<BannerBean>(bannerList) {
            override fun onBindView(holder: BannerImageHolder?, data: BannerBean, position: Int, size: Int) {
                // The click listener is bound together with the image, so each displayed slide
                // routes its own data.
                holder?.itemView?.let { view ->
                    Glide.with(view).load(data.img).into(holder.imageView)
                    view.setOnClickListener { v: View -> onBannerClick(data, this@ScanMainFragment, v) }
                }
            }

            @SensorsDataInstrumented
            private fun onBannerClick(data: BannerBean, fragment: ScanMainFragment, view: View) {
                // Only "file" is tested; any other scanType, here "excel", opens the table camera.
                if (data.scanType == "file") {
                    ScanCameraActivity.start(fragment.requireContext(), "file")
                    EventReporter.report(
                        "app_activity", "activity_name", "首页",
                        "activity_state", "点击文件扫描-banner"
                    )
                } else {
                    ScanCameraActivity.start(fragment.requireContext(), "excel")
                    EventReporter.report(
                        "app_activity", "activity_name", "首页",
                        "activity_state", "点击表格识别-banner"
                    )
                }
                // 埋点
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }

        // Rotates every 3000 ms and registers this fragment as the lifecycle owner that the banner
        // observes.
        fragmentBinding.banner.setAdapter(adapter)
            .setLoopTime(3000L)
            .start()
            .addBannerLifecycleObserver(this)
    }

    /**
     * 加载会员信息
     */
    private fun loadMemberInfo() {
        // The success callback mirrors the bus observer: true hides the tip, false shows and
        // animates it; the failure callback does nothing, so the tip keeps its layout state.
        MemberManager.instance.fetchMember(
            { isVip ->
                if (isVip) {
                    fragmentBinding.memberTip.makeInvisible()
                    tipAnimation?.cancel()
                    tipAnimation = null
                } else {
                    fragmentBinding.memberTip.show()
                    startTipAnimation()
                }
            },
            { }
        )
    }

    /**
     * 启动提示动画
     */
    private fun startTipAnimation() {
        // Moves the tip 0 to 20 px down over 1000 ms, then back under REVERSE, forever; the
        // quadratic curve with control point (0.5, 0) starts slow and speeds up.
        tipAnimation = TranslateAnimation(0.0f, 0.0f, 0.0f, 20.0f)
        tipAnimation?.duration = 1000L
        tipAnimation?.interpolator = PathInterpolatorCompat.create(0.5f, 0.0f)
        tipAnimation?.repeatMode = Animation.REVERSE
        tipAnimation?.repeatCount = Animation.INFINITE
        // startAnimation replaces whatever animation the view was running, so repeated calls do
        // not stack.
        fragmentBinding.memberTip.startAnimation(tipAnimation)
    }

    /**
     * 功能项点击
     */
    private fun onMainItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Returns silently when the position has no ScanItemBean.
        val item = mainAdapter?.getItem(position) as? ScanItemBean ?: return
        selectedItem = item

        // Format conversion has no camera mode, so it opens the main page on the tab named 工具.
        if (item.scanType == "format_word") {
            // 格式转换：跳转到工具tab
            ARouter.getInstance()
                .build("/main/MainPage")
                .withString("tabName", "工具")
                .navigation()
        } else {
            ScanCameraActivity.start(requireContext(), item.scanType)
        }

        // 发送到最近使用
        saveRecentItem(item)

        // 埋点
        val type = item.title.replace("识别", "")
        // The event label drops 识别 from the title: 文字识别 gives 点击文字, while 翻译 stays 点击翻译.
        EventReporter.report(
            "app_activity", "activity_name", "首页",
            "activity_state", "点击" + type
        )
    }

    /**
     * 最近使用项点击
     */
    private fun onRecentItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Items here come from loadRecentItems and already carry their recent icons, so they are
        // re-added as they are, without saveRecentItem.
        val item = recentAdapter?.getItem(position) as? ScanItemBean ?: return

        if (item.scanType == "format_word") {
            ARouter.getInstance()
                .build("/main/MainPage")
                .withString("tabName", "工具")
                .navigation()
        } else {
            ScanCameraActivity.start(requireContext(), item.scanType)
        }

        // 记录到最近使用
        ScanItemRouter.addRecentItem(item)

        // 埋点
        val type = item.title.replace("识别", "")
        // Same title trimming as the grid, with -最近使用 appended, e.g. 表格识别 gives 点击表格-最近使用.
        EventReporter.report(
            "app_activity", "activity_name", "首页",
            "activity_state", "点击" + type + "-最近使用"
        )
    }

    /**
     * 保存到最近使用
     */
    private fun saveRecentItem(item: ScanItemBean) {
        // Copies every field but the icon; "distance" and any unlisted scanType fall to the else
        // branch and get the distance icon, and "format_word" keeps the grid's format icon.
        val recentItem = when (item.scanType) {
            "text" -> ScanItemBean(item.scanType, item.title, item.description, item.isFree, com.obraren.module_launch.R.mipmap.icon_recent_text)
            "certificate" -> ScanItemBean(item.scanType, item.title, item.description, item.isFree, com.obraren.module_launch.R.mipmap.icon_recent_certificate)
            "file" -> ScanItemBean(item.scanType, item.title, item.description, item.isFree, com.obraren.module_launch.R.mipmap.icon_recent_file)
            "fiximage" -> ScanItemBean(item.scanType, item.title, item.description, item.isFree, com.obraren.module_launch.R.mipmap.icon_recent_fix_image)
            "excel" -> ScanItemBean(item.scanType, item.title, item.description, item.isFree, com.obraren.module_launch.R.mipmap.icon_recent_excel)
            "translate" -> ScanItemBean(item.scanType, item.title, item.description, item.isFree, com.obraren.module_launch.R.mipmap.icon_recent_translate)
            "common" -> ScanItemBean(item.scanType, item.title, item.description, item.isFree, com.obraren.module_launch.R.mipmap.icon_recent_common)
            "count" -> ScanItemBean(item.scanType, item.title, item.description, item.isFree, com.obraren.module_launch.R.mipmap.icon_recent_count)
            "format_word" -> ScanItemBean(item.scanType, item.title, item.description, item.isFree, com.image.scanner.R.mipmap.icon_scan_main_format)
            else -> ScanItemBean(item.scanType, item.title, item.description, item.isFree, com.obraren.module_launch.R.mipmap.icon_recent_distance)
        }
        // The list is only reloaded in onResume, so the new entry appears once the user returns
        // from the opened screen.
        ScanItemRouter.addRecentItem(recentItem)
    }

    /**
     * 会员点击
     */
    @SensorsDataInstrumented
    private fun onMemberClick(view: View) {
        // Opens the page before reporting, matching the order of the other handlers.
        openMembership()
        EventReporter.report(
            "app_activity", "activity_name", "首页",
            "activity_state", "点击会员"
        )
        // 埋点
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * 文件扫描点击
     */
    @SensorsDataInstrumented
    private fun onFileClick(view: View) {
        // Builds its own entry directly instead of going through saveRecentItem, so its title,
        // description and icon are exactly those written here.
        val item = ScanItemBean("file", "文件识别", "比打印机扫描更清晰", FREE, com.image.scanner.R.mipmap.icon_scan_main_file)
        ScanItemRouter.addRecentItem(item)
        ScanCameraActivity.start(requireContext(), "file")
        EventReporter.report(
            "app_activity", "activity_name", "首页",
            "activity_state", "点击文件扫描-头部"
        )
        // 埋点
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * 文字识别点击
     */
    @SensorsDataInstrumented
    private fun onTextClick(view: View) {
        // Uses the recent-list icon directly, so it matches what saveRecentItem stores for "text".
        val item = ScanItemBean("text", "文字识别", "一件复制文档内容", FREE, com.obraren.module_launch.R.mipmap.icon_recent_text)
        ScanItemRouter.addRecentItem(item)
        ScanCameraActivity.start(requireContext(), "text")
        EventReporter.report(
            "app_activity", "activity_name", "首页",
            "activity_state", "点击文字识别-头部"
        )
        // 埋点
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * 表格识别点击
     */
    @SensorsDataInstrumented
    private fun onExcelClick(view: View) {
        // Same pattern as the text shortcut, with its own description rather than the grid's.
        val item = ScanItemBean("excel", "表格识别", "一键导出Excel", FREE, com.obraren.module_launch.R.mipmap.icon_recent_excel)
        ScanItemRouter.addRecentItem(item)
        ScanCameraActivity.start(requireContext(), "excel")
        EventReporter.report(
            "app_activity", "activity_name", "首页",
            "activity_state", "点击表格识别-头部"
        )
        // 埋点
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * 翻译点击
     */
    @SensorsDataInstrumented
    private fun onTranslateClick(view: View) {
        // Same pattern; title and description match the grid entry.
        val item = ScanItemBean("translate", "翻译", "一键全文翻译", FREE, com.obraren.module_launch.R.mipmap.icon_recent_translate)
        ScanItemRouter.addRecentItem(item)
        ScanCameraActivity.start(requireContext(), "translate")
        EventReporter.report(
            "app_activity", "activity_name", "首页",
            "activity_state", "点击翻译-头部"
        )
        // 埋点
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    companion object {
        /**
         * Passed as the isFree argument, so no entry built in this class shows the free tip.
         */
        private const val FREE = false
    }

    /**
     * 打开会员页面
     */
    private fun openMembership() {
        // The keys below are the extras NormalWebViewActivity is started with: the page address, a
        // title flag and a full-screen flag.
        val intent = Intent(requireContext(), NormalWebViewActivity::class.java)
        // The entrance tag is appended as a query parameter to the configured member page address.
        intent.putExtra("htmlUrl", WebPageConfig.instance.memberPageUrl() + "?entrance=我的页-会员入口")
        intent.putExtra("showTitle", false)
        intent.putExtra("isFullScreen", true)
        startActivity(intent)
    }

    override fun onResume() {
        super.onResume()
        // Reloads on each return, picking up entries added by any tap before the camera or another
        // page opened.
        refreshRecentList()
    }

    /**
     * 刷新最近使用列表
     */
    private fun refreshRecentList() {
        val recentItems = ScanItemRouter.loadRecentItems()
        // An empty result hides the whole section and leaves the adapter's old rows untouched.
        if (recentItems.isNotEmpty()) {
            fragmentBinding.recentlyUseContainer.show()
            recentAdapter?.setList(recentItems)
            // Called after setList so the list redraws the replaced data.
            recentAdapter?.notifyDataSetChanged()
        } else {
            fragmentBinding.recentlyUseContainer.hide()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the infinite repeat and drops the reference when the fragment is destroyed.
        tipAnimation?.cancel()
        tipAnimation = null
    }
}
