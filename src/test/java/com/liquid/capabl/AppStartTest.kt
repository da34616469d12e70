package com.liquid.capabl

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.intsig.scanner.ScannerEngine
import com.liquid.capabl.server.BackendServer
import com.obraren.tool.utils.permission.PermissionGuideActivity
import com.quavafen.scan.application.ScanApplication
import com.rousetime.android_startup.manager.StartupCacheManager
import com.quavafen.scan.module.launch.LaunchActivity
import com.quavafen.scan.module.launch.widgets.StartupView
import com.quavafen.scan.module.main.MainActivity
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator
import com.tools.base.utils.ContextHolder
import com.web.NormalWebViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = ScanApplication::class)
class AppStartTest {

    /**
     * Some tests stop it early to simulate a missing backend.
     */
    private lateinit var server: BackendServer
    /**
     * A getter, so each access reads the Application that Robolectric made for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = BackendServer.start()
        // Routes must be known before any activity asks ARouter to navigate.
        RouterCache.seed(app)
        // ARouter keeps the first test's application for the whole JVM: hand it this one
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, app)
        // a new process on a device: no startup has run yet
        StartupCacheManager.instance.clear()
    }

    @After
    fun tearDown() {
        BackendServer.setMember(false)
        server.stop()
    }

    /** Runs the main looper and background work until an activity is started, or fails after 10 s. */
    private fun nextStarted(): Intent {
        // A 10-second real-time limit, independent of how far looper time has moved.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            // Advances the paused looper 100 ms per pass; the 20 ms sleep below gives background
            // threads time to post.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // the system's permission dialog is not one of the app's screens
            shadowOf(app).nextStartedActivity?.takeIf { it.component != null }?.let { return it }
            Thread.sleep(20)
        }
        // Fails the calling test when no intent with a component appeared before the deadline.
        throw AssertionError("no activity was started")
    }

    /** The storage guide asks once (the first start); the user refuses it and the launch goes on. */
    private fun afterTheStorageGuide(): Intent {
        // When the first start is not the guide, it is already the launch's destination and is
        // returned as it is.
        val guideIntent = nextStarted()
        if (guideIntent.component?.className != PermissionGuideActivity::class.java.name) return guideIntent
        // Building the guide makes it request the permission, and the shadow hands that request
        // back so the denial can use its code.
        val guide = Robolectric.buildActivity(PermissionGuideActivity::class.java, guideIntent).setup().get()
        val request = shadowOf(guide).lastRequestedPermission
        guide.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        // The denial lets the launch go on, so the next start is the real destination.
        return nextStarted()
    }

    @Test
    fun applicationStartJoinsItsParts() {
        // @Config makes Robolectric create the app's own ScanApplication and run its onCreate
        // before the test.
        assertTrue(app is ScanApplication)
        // Compared through applicationContext, so the check holds whichever context of this app
        // the holder kept.
        assertEquals(app, ContextHolder.getInstance().getContext().applicationContext)
        val layout = SmartRefreshLayout(app)
        // The default header and footer creators are private static fields, read by reflection to
        // check which ones the Application installed.
        val header = SmartRefreshLayout::class.java.getDeclaredField("sHeaderCreator").apply { isAccessible = true }
            .get(null) as DefaultRefreshHeaderCreator
        val footer = SmartRefreshLayout::class.java.getDeclaredField("sFooterCreator").apply { isAccessible = true }
            .get(null) as DefaultRefreshFooterCreator
        assertTrue(header.createRefreshHeader(app, layout) is ClassicsHeader)
        assertTrue(footer.createRefreshFooter(app, layout) is ClassicsFooter)
        // the engine's licence refuses every key, so it stays unlicensed
        assertEquals(0, ScannerEngine.initThreadContext())
    }

    @Test
    fun coldStartOpensTheMemberPageForANonMemberAndTheMainPageWhenItCloses() {
        // Only setup is needed; the rest of the launch runs as posted work that nextStarted
        // drives.
        Robolectric.buildActivity(LaunchActivity::class.java).setup()
        val page = afterTheStorageGuide()
        assertEquals(NormalWebViewActivity::class.java.name, page.component?.className)
        assertTrue(page.getStringExtra("htmlUrl")!!.startsWith(System.getProperty("backend.url") + "/page/member"))
        val web = Robolectric.buildActivity(NormalWebViewActivity::class.java, page).setup()
        // Finishing and then destroying the web page stands in for the user closing it; the launch
        // flow must then start MainActivity.
        web.get().finish()
        web.pause().stop().destroy()
        assertEquals(MainActivity::class.java.name, nextStarted().component?.className)
    }

    @Test
    fun coldStartGoesStraightToTheMainPageForAMember() {
        BackendServer.setMember(true)
        Robolectric.buildActivity(LaunchActivity::class.java).setup()
        assertEquals(MainActivity::class.java.name, afterTheStorageGuide().component?.className)
    }

    @Test
    fun mainPageShowsTheErrorViewWithoutTheBackendAndAsksAgainOnRetry() {
        // With the server stopped first, every request from the main page fails.
        server.stop()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // One deadline for both waits: 10 s for the first error view, and up to 10 s more after
        // the retry.
        val end = System.currentTimeMillis() + 10_000
        while (main.findViewById<View>(R.id.error_view).visibility != View.VISIBLE && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.error_view).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.loading_view).visibility)
        // Hidden by hand, so seeing it again proves that the retry made a new request that failed.
        main.findViewById<View>(R.id.error_view).visibility = View.GONE
        main.findViewById<View>(R.id.no_network_retry_view).performClick()
        while (main.findViewById<View>(R.id.error_view).visibility != View.VISIBLE && System.currentTimeMillis() < end + 10_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.error_view).visibility)
    }

    @Test
    fun splashFinishesOnceWhateverAdCallbackOrResumeFollows() {
        // A bare activity hosts the view, so no launch flow is involved.
        val view = StartupView(Robolectric.buildActivity(Activity::class.java).setup().get())
        var finished = 0
        view.setFinishCallback { finished++ }
        view.loadAdAndFinish()
        // Runs everything posted, so any ad callback that finishes the view has already run before
        // the count is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, finished)
        // A later resume must not finish a second time: the count stays at 1.
        view.onHostResume()
        assertEquals(1, finished)
    }

    @Test
    fun backTwiceWithinTwoSecondsLeavesTheMainPage() {
        // Stopping the server keeps the main page's requests from getting answers; only the back
        // handling is under test.
        server.stop()
        val main: Activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The first press only arms the exit and the activity keeps running; the second comes well
        // within two seconds, so it finishes.
        main.onBackPressed()
        assertTrue(!main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }
}
