/*
 * Checks the per-app launch policy store on a fresh Robolectric application. Nothing is recorded
 * at first and the interval defaults to 24 hours. The daily reset stamps the first launch time,
 * and the launch count is consumed down to empty.
 */
package com.xm.ark.adcore.utils.ap

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PolicyStoreTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun dailyResetRecordsTheFirstLaunchAndClearsTheFlag() {
        assertEquals(0L, PolicyStore.getFirstLaunchTime(app))
        // 24 * 3600 = 86400 seconds is the value read before anything is saved.
        assertEquals(24 * 3600, PolicyStore.getIntervalSeconds(app))
        val before = System.currentTimeMillis()

        PolicyStore.resetIfNewDay(app)

        val first = PolicyStore.getFirstLaunchTime(app)
        // The stamp must fall between the clock read before the reset and the one read after it.
        assertTrue(first in before..System.currentTimeMillis())
        assertFalse(PolicyStore.isFlagSet(app))
        assertEquals(0, PolicyStore.getHoursSince(app))
    }

    @Test
    fun launchCountIsConsumedUntilEmpty() {
        PolicyStore.setLaunchCount(app, 2)
        PolicyStore.consumeCount(app)
        assertEquals(1, PolicyStore.getLaunchCount(app))
        assertFalse(PolicyStore.isCountEmpty(app))
        // The second consume takes the count from 1 to 0.
        PolicyStore.consumeCount(app)
        assertTrue(PolicyStore.isCountEmpty(app))
    }
}
