/*
 * Checks that BucketManager, once initialised, turns activity lifecycle callbacks into app-state
 * events for the listeners registered with ModuleRegistry. setUp initialises it with a "test"
 * channel and registers a listener that records each event with its activity. Each test then
 * compares the exact sequence of events.
 */
package com.obraren.tool.bucket

import android.app.Activity
import android.app.Application
import android.content.res.Configuration
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import unnamed.ModuleRegistry

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BucketManagerTest {

    /**
     * Holds each event name paired with the activity it came for, in the order the events arrived.
     */
    private val events = mutableListOf<Pair<String, Activity>>()

    @Before
    fun setUp() {
        BucketManager.init(RuntimeEnvironment.getApplication(), BucketOptions.Builder().setChannel("test").build())
        ModuleRegistry.register(object : ModuleRegistry.AppStateListener {
            override fun onEnterBackground(activity: Activity) { events += "background" to activity }
            override fun onEnterForeground(activity: Activity) { events += "foreground" to activity }
            override fun onActivityCreated(activity: Activity) { events += "created" to activity }
            override fun onActivityDestroyed(activity: Activity) { events += "destroyed" to activity }
        })
    }

    /** After init, the app's activities tell the registered modules when the app leaves and comes back. */
    @Test
    fun appStateFollowsTheActivities() {
        // The first activity is still started when the second one starts.
        val first = Robolectric.buildActivity(Activity::class.java).setup()
        val second = Robolectric.buildActivity(Activity::class.java).setup()
        first.pause().stop()
        second.pause().stop().destroy()
        val third = Robolectric.buildActivity(Activity::class.java).setup()
        // Idles the main looper for three seconds, so any posted background check runs before the
        // events are compared.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS)
        // Stopping first while second is still started reports nothing. Stopping second, the last
        // started activity, reports background for it. Third then brings the app back to the
        // foreground. Second never gets a foreground event, because first was already started when
        // second started.
        assertEquals(
            listOf(
                "created" to first.get(), "foreground" to first.get(), "created" to second.get(),
                "background" to second.get(), "destroyed" to second.get(),
                "created" to third.get(), "foreground" to third.get()
            ),
            events
        )
    }

    @Test
    fun aConfigurationChangeIsNoTripToTheBackground() {
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        val before = controller.get()
        // A configuration change recreates the activity: a destroy, then a create, with no
        // background or foreground event in between.
        controller.configurationChange(Configuration(before.resources.configuration).apply { orientation = Configuration.ORIENTATION_LANDSCAPE })
        assertEquals(
            listOf("created" to before, "foreground" to before, "destroyed" to before, "created" to controller.get()),
            events
        )
    }
}
