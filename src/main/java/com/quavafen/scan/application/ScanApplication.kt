/*
 * Starts the app in two phases: attachBaseContext prepares the context holder, MMKV storage,
 * ARouter, BucketManager and LaunchManager, then onCreate stores the singleton, runs base setup,
 * applies the launch policy state, starts the ad SDK, runs an AppInitializer chosen by process,
 * sets pull-to-refresh defaults and starts the scanner engine. The instance and the initializer
 * are kept in the companion object and are set once per process in onCreate.
 */
package com.quavafen.scan.application

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.webkit.WebView
import androidx.multidex.MultiDexApplication
import com.alibaba.android.arouter.launcher.ARouter
import com.intsig.scanner.ScannerEngine
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.quavafen.scan.R
import com.quavafen.scan.ScanConfig
import com.quavafen.scan.ScanStrings
import com.quavafen.scan.module.launch.LaunchActivity
import com.quavafen.scan.module.launch.LaunchManager
import com.quavafen.scan.scenead.SceneAdListener
import com.tencent.mmkv.MMKV
import com.tools.base.utils.BaseInitializer
import com.tools.base.utils.ChannelUtils
import com.tools.base.utils.ContextHolder
import com.obraren.crash.CrashHandler
import com.obraren.tool.bucket.BucketManager
import com.obraren.tool.bucket.BucketOptions
import com.obraren.tool.utils.DebugUtils
import com.obraren.tool.utils.ProcessUtil
import unnamed.AdSdk
import unnamed.EngineContext

/**
 * 应用层级的 Application
 */
class ScanApplication : MultiDexApplication() {
    companion object {
        /**
         * This is assigned only in onCreate, so calling getInstance before then throws
         * UninitializedPropertyAccessException because the property is lateinit.
         */
        private lateinit var instance: ScanApplication
        private lateinit var appInitializer: AppInitializer

        @JvmStatic
        fun getInstance(): ScanApplication {
            return instance
        }

        private fun handleCrash(application: ScanApplication, intent: Intent) {
            CrashHandler.onCrash(application, intent)
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // This runs before onCreate, so the context holder and MMKV are ready before any of the
        // later startup steps.
        ContextHolder.getInstance().attach(base)
        MMKV.initialize(this)
        initARouter()
        BucketManager.init(this@ScanApplication, createBucketConfig())


        LaunchManager.attachApplication(this)
    }

    override fun onCreate() {
        super.onCreate()
        instance = this@ScanApplication

        BaseInitializer().init()

        ContextHolder.getInstance().init(this)


        LaunchManager.applyPolicyState(this, false)

        // 各项业务初始化

        // ==== 广告初始化 ====
        AdSdk.init(this, SceneAdListener())

        // The initializer is chosen by process name: the main process gets DebugAppInitializer,
        // which also registers the launch tracker, and every other process gets
        // RouterAppInitializer.
        appInitializer = createAppInitializer(this)
        appInitializer.init()

        initSmartRefresh()

        // Starts the scanner engine with an EngineContext wrapper around this Application and a
        // decoded string.
        val initResult = ScannerEngine.i(EngineContext.from(this), ScanStrings.decodeText(""))
        ScanStrings.decodeText("")
        ScanStrings.decodeText("") + initResult
    }

    private fun initSmartRefresh() {
        // These are global defaults, so any SmartRefreshLayout created afterwards without its own
        // header or footer uses ClassicsHeader, and ClassicsFooter with a drawable size of 20.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ ->
            ClassicsHeader(context)
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
            ClassicsFooter(context).setDrawableSize(20F)
        }
    }

    private fun initARouter() {
        // Logging, debug mode and stack-trace printing are turned on only in debug builds, and
        // before init.
        if (DebugUtils.isDebug()) {
            ARouter.openLog()
            ARouter.openDebug()
            ARouter.printStackTrace()
        }
        ARouter.init(this)
    }

    /**
     * 创建道不配置
     */
    private fun createBucketConfig(): BucketOptions {
        // Builds the options from decoded strings, the version code and the launcher icon.
        // LaunchActivity serves as the launch, main and splash activity, a privacy agreement is
        // always required, and review mode is on when the install channel equals a decoded channel
        // name.
        return BucketOptions.Builder().setProductId(
            ScanStrings.decodeText("")
        ).setTestServer(false)
            .setVersionCode(ScanConfig.versionCode.toString()).setChannel(ScanStrings.decodeText(""))
            .setAppName(ScanStrings.decodeText("")).setAppId(ScanStrings.decodeText(""))
            .setPrivacyPolicyUrl(ScanStrings.decodeText("")).setUserAgreementUrl(ScanStrings.decodeText("")).setFeedbackUrl(ScanStrings.decodeText(""))
            .setWxAppId("")
            .setWxAppSecret("").setAppIcon(R.mipmap.ic_launcher)
            .setAdAppId(ScanStrings.decodeText("")).setAdAppKey(ScanStrings.decodeText("")).setShareAppId("")
            .setShareAppKey("")
            .setPushAppId("")
            .setPushAppKey("").setLaunchActivities(listOf(LaunchActivity::class.java)).setMainActivity(LaunchActivity::class.java).setSplashActivity(LaunchActivity::class.java)
            .setReviewMode(ChannelUtils.getChannel(this) == ScanStrings.decodeText(""))
            .setNeedPrivacyAgreement(true)
            .setStatAppId(ScanStrings.decodeText(""))
            .setStatAppKey(ScanStrings.decodeText(""))
            .build()
    }

    /**
     * 创建应用级中心分发
     */
    private fun createAppInitializer(application: Application): AppInitializer {
        // If the process name is empty, both checks are skipped and the method returns
        // RouterAppInitializer.
        val processName = ProcessUtil.getCurrentProcessName()
        if (!TextUtils.isEmpty(processName)) {
            if (processName == application.packageName) {
                return DebugAppInitializer(application)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // On Android 9 and later, processes cannot share one WebView data directory, so
                // each process that is not the main one adds its own name as a suffix before it
                // creates any WebView.
                WebView.setDataDirectorySuffix(processName)
            }
        }
        return RouterAppInitializer(application)
    }
}
