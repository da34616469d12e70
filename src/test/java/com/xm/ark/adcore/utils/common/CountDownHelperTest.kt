/*
 * Checks that the countdown reports the seconds left on the main looper, and that appending a new
 * query key keeps the existing ones.
 */
package com.xm.ark.adcore.utils.common

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CountDownHelperTest {
    @Test
    fun ticksTellTheSecondsLeft() {
        val ticks = mutableListOf<Int>()
        CountDownHelper.create { ticks.add(it) }
        // Robolectric's paused main looper runs posted ticks only as its clock is advanced; six
        // seconds covers the whole run from 5 down to 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertEquals(5, ticks.first())
        assertEquals(ticks.sortedDescending(), ticks)
        assertEquals(0, ticks.last())
    }

    @Test
    fun appendParamsAddsTheMissingKeys() {
        val url = UrlParamUtils.appendParams("https://example.com/page?a=1", mapOf("b" to "2"))
        // The URL already has a query, so b=2 is joined with & rather than ?.
        assertEquals("https://example.com/page?a=1&b=2", url)
    }
}
