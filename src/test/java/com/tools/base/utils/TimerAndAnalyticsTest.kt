/*
 * Checks the countdown helper on the main dispatcher by advancing Robolectric's paused main
 * looper. It also checks that both event-reporting entry points reach SensorsData with their
 * properties paired from alternating key and value arguments. The SDK's track callback collects
 * each event into a blocking queue that the test polls.
 */
package com.tools.base.utils

import android.os.Looper
import com.image.scanner.util.EventReporter
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class TimerAndAnalyticsTest {

    @Test
    fun countDownTicksEachSecondToZeroThenFinishes() {
        val calls = mutableListOf<String>()
        // Counts down from 3 on the main scope, and the tick, start and finish callbacks each
        // append to calls.
        Timer.launchCountDown(3, CoroutineScope(Dispatchers.Main), { calls.add("tick $it") },
            { calls.add("start") }, { calls.add("finish") })
        // After 1.5 s of looper time, start and the tick for 3 have come at once, and the tick for
        // 2 has come at one second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertEquals(listOf("start", "tick 3", "tick 2"), calls)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        // Five more seconds cover the ticks for 1 and 0 at two and three seconds, followed by
        // finish.
        assertEquals(listOf("start", "tick 3", "tick 2", "tick 1", "tick 0", "finish"), calls)
    }

    @Test
    fun eventsReachSensorsDataWithTheirPairedProperties() {
        SensorsDataAPI.startWithConfigOptions(RuntimeEnvironment.getApplication(), SAConfigOptions(""))
        val tracked = LinkedBlockingQueue<Pair<String, JSONObject>>()
        SensorsDataAPI.sharedInstance().setTrackEventCallBack { event, properties ->
            tracked.add(event to properties)
            false
        }

        // Keys and values alternate, and the null value for source arrives as an empty string.
        EventReporter.report("scan_done", "type", "pdf", "source", null)
        // The list has an odd length, so the last key, count, gets an empty string as its value.
        Analytics.trackWithList("share", mutableListOf("to", "wechat", "count"))

        // the SDK tracks on its own threads, so the two events may arrive in either order
        val events = List(2) { tracked.poll(5, TimeUnit.SECONDS)!! }.toMap()
        assertEquals(setOf("scan_done", "share"), events.keys)
        val properties = events.getValue("scan_done")
        assertEquals("pdf", properties.getString("type"))
        assertEquals("", properties.getString("source"))
        val sharedProperties = events.getValue("share")
        assertEquals("wechat", sharedProperties.getString("to"))
        assertEquals("", sharedProperties.getString("count"))
    }
}
