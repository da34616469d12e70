/*
 * Shared helpers for Robolectric tests that run a single screen. startApp repeats what the app's
 * start would set up and points ARouter at the current test's Application. idleUntil advances the
 * paused main looper until a condition holds.
 */
package com.liquid.capabl

import android.app.Application
import android.os.Looper
import com.alibaba.android.arouter.launcher.ARouter
import com.tools.base.utils.BaseInitializer
import com.tools.base.utils.ContextHolder
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** What ScanApplication sets up before a screen runs: the context holder, utilcode and the router. */
fun startApp(): Application {
    val app = RuntimeEnvironment.getApplication()
    ContextHolder.getInstance().init(app)
    BaseInitializer().init()
    ARouter.init(app)
    // Because ARouter.init ran just before, seeding also reruns ARouter's afterInit, so the
    // interceptor service is looked up once the routes are known.
    RouterCache.seed(app)
    // ARouter keeps the first application it was given; each test has its own.
    Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
        .apply { isAccessible = true }.set(null, app)
    return app
}

/**
 * Runs the main looper, its clock 10 ms a step, until [done] holds (answers come from background
 * threads), at most 5 s.
 */
fun idleUntil(done: () -> Boolean) {
    // Real-time limit: each pass moves looper time 10 ms and sleeps 10 ms, so there are at most
    // 500 passes.
    val end = System.currentTimeMillis() + 5000
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(10)
    }
    // Checked once more after the loop, so a late success passes and a real timeout fails with
    // "timed out".
    assertTrue("timed out", done())
}
