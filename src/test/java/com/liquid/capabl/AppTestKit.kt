package com.liquid.capabl

import android.app.Application
import android.os.Looper
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$arouter`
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
    // ARouter keeps its first application and finds its own interceptor service by scanning the
    // APK's dex files, which Robolectric has not: hand it this test's application and the service.
    val router = Class.forName("com.alibaba.android.arouter.launcher._ARouter")
    router.getDeclaredField("mContext").apply { isAccessible = true }.set(null, app)
    ARouter.getInstance().addRouteGroup(`ARouter$$Group$$arouter`())
    router.getDeclaredField("interceptorService").apply { isAccessible = true }
        .set(null, ARouter.getInstance().build("/arouter/service/interceptor").navigation())
    return app
}

/**
 * Runs the main looper, its clock 10 ms a step, until [done] holds (answers come from background
 * threads), at most 5 s.
 */
fun idleUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 5000
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(10)
    }
    assertTrue("timed out", done())
}
