/*
 * Tests how StratifyAdLoaderGroup.showAd chooses which loaded ad to show, using one listener that
 * records each show and each failure code. group() builds a group for a position and binds it to
 * an AdWorker and that listener, and loaded() adds a loader and loads it. The cases are a shown
 * cache ad swapped for the best candidate, a higher-eCPM ad taken from a fallback group's cache
 * pool, an intercepted show, an empty group and a shown cache ad with no replacement.
 */
package com.xm.ark.adcore.ad.loader

import com.xm.ark.adcore.ad.listener.SimpleAdListener
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.adcore.core.bean.ErrorInfo
import com.xm.ark.base.common.ad.SceneAdRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StratifyAdLoaderGroupTest {
    private val shown = mutableListOf<String>()
    private val failures = mutableListOf<Int>()
    private val listener = object : SimpleAdListener() {
        override fun onAdShowed() {
            shown.add("showed")
        }

        override fun onAdShowFailed(errorInfo: ErrorInfo) {
            failures.add(errorInfo.code)
        }
    }

    private fun group(position: String): StratifyAdLoaderGroup {
        val group = StratifyAdLoaderGroup(PositionConfigItem(position, 0))
        group.bind(AdWorker(RuntimeEnvironment.getApplication(), SceneAdRequest(position), AdWorkerParams(), listener), listener)
        return group
    }

    private fun loaded(group: AdLoaderGroup, loader: AdLoader): AdLoader {
        group.addLoader(loader)
        loader.load()
        return loader
    }

    @Test
    fun shownCacheAdIsReplacedByHighestEcpmThenPriorityThenWeight() {
        val group = group("choice")
        val current = loaded(group, AdLoader("choice", "cur", 10.0, 0, 0))
        // Marks the current loader as a cache ad that has already been shown, which makes showAd
        // look for a replacement among the candidates.
        current.setCache(true)
        current.setHasTransferShow(true)
        val lowEcpm = AdLoader("choice", "low", 5.0, 9, 9)
        val lowPriority = AdLoader("choice", "prio", 20.0, 1, 9)
        val lowWeight = AdLoader("choice", "weight", 20.0, 2, 1)
        val best = AdLoader("choice", "best", 20.0, 2, 3)
        // Traced: low loses on eCPM, 5 against 20; among the 20s, prio loses on the fourth
        // argument, 1 against 2; of the two with 2, weight loses on the fifth, 1 against 3, which
        // leaves best.
        listOf(lowEcpm, lowPriority, lowWeight, best).forEach { it.load() }
        // The candidates are added out of rank order, so the pick cannot come from list position.
        group.candidateLoaders.addAll(listOf(lowEcpm, lowPriority, best, lowWeight))

        group.showAd(null, 0)

        assertTrue(best.isHasTransferShow)
        assertFalse(lowEcpm.isHasTransferShow || lowPriority.isHasTransferShow || lowWeight.isHasTransferShow)
        // Only one show is reported, and it is for the replacement.
        assertEquals(listOf("showed"), shown)
    }

    @Test
    fun higherEcpmAdCachedByFallbackGroupIsShownAndTheCurrentOneCached() {
        val group = group("fallback")
        val current = loaded(group, AdLoader("fallback", "cur", 10.0, 0, 0))
        val fallback = FallbackAdLoaderGroup(PositionConfigItem("fallback", 1))
        // The 99.0 loader refuses caching, so it never enters the cache pool even once it is
        // loaded.
        val noCache = AdLoader("fallback", "nocache", 99.0, 0, 0).apply { setSupportCache(false) }
        fallback.addLoader(noCache)
        val cached = loaded(fallback, AdLoader("fallback", "cached", 30.0, 0, 0))
        noCache.load()
        // The fallback group is not ready, yet its cached ad sits in the shared pool kept for the
        // position.
        assertFalse(fallback.isReady())
        assertEquals(listOf(cached), AdLoaderGroup.cachePool("fallback"))

        group.showAd(null, 0)

        // The cached 30.0 ad beats the current 10.0 one, so it is shown and the current ad takes
        // its place in the pool.
        assertTrue(cached.isHasTransferShow)
        assertFalse(current.isHasTransferShow)
        assertEquals(listOf(current), AdLoaderGroup.cachePool("fallback"))
    }

    @Test
    fun interceptedShowFailsWithMinus500AndEmptyGroupWith500() {
        val group = group("intercept")
        val current = loaded(group, AdLoader("intercept", "cur", 10.0, 0, 0))
        // An intercepted show reports -500 and leaves the current ad in the pool.
        current.setShowIntercepted(true)

        group.showAd(null, 0)
        assertEquals(listOf(-500), failures)
        assertEquals(listOf(current), AdLoaderGroup.cachePool("intercept"))

        // A group with no loaders fails with 500.
        group("empty").showAd(null, 0)
        assertEquals(listOf(-500, 500), failures)
        assertTrue(shown.isEmpty())

        // a shown cache ad with nothing to take its place fails with 503 and ends the show
        val transfer = group("transfer")
        loaded(transfer, AdLoader("transfer", "cur", 10.0, 0, 0)).apply { setCache(true); setHasTransferShow(true) }
        // showing is set first so the test can see that the 503 failure clears it.
        transfer.showing = true
        transfer.showAd(null, 0)
        assertEquals(listOf(-500, 500, 503), failures)
        assertFalse(transfer.showing)
    }
}
