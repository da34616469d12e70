/*
 * Tests the startup framework's ordering, threading, caching and error handling with four
 * recording tasks. Each task sleeps for its delay, then appends its class name and thread to a
 * shared list that the tests read back. A Before step empties that list and the framework's result
 * cache, so every test starts fresh. Fetch runs first, Show depends on it by class, and Save
 * depends on Show by name. Orphan names a class that no added task has.
 */
package com.rousetime.android_startup

import android.content.Context
import android.os.Looper
import com.rousetime.android_startup.manager.StartupCacheManager
import com.rousetime.android_startup.model.StartupConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Collections

/**
 * Synchronized because tasks append to it from worker threads as well as from the main thread.
 */
private val ran = Collections.synchronizedList(mutableListOf<Pair<String, Thread>>())

private abstract class Recording(private val onMain: Boolean, private val wait: Boolean, private val delay: Long) : AndroidStartup<String>() {
    override fun create(context: Context): String {
        // The delay keeps Fetch and Save slow enough that a wrong order would show up in the list.
        Thread.sleep(delay)
        ran.add(javaClass.simpleName to Thread.currentThread())
        return javaClass.simpleName
    }

    override fun callCreateOnMainThread() = onMain
    override fun waitOnMainThread() = wait
}

/**
 * Runs off the main thread, and start does not wait on it directly.
 */
private class Fetch : Recording(onMain = false, wait = false, delay = 100)

private class Show : Recording(onMain = true, wait = false, delay = 0) {
    override fun dependencies() = listOf(Fetch::class.java)
}

/**
 * Asks start to wait for it, so start returns only after the whole Fetch, Show, Save chain has
 * run; that is why the list is complete right after start.
 */
private class Save : Recording(onMain = false, wait = true, delay = 100) {
    override fun dependenciesByName() = listOf(Show::class.java.name)
}

private class Orphan : Recording(onMain = false, wait = false, delay = 0) {
    override fun dependenciesByName() = listOf("com.rousetime.android_startup.Renamed")
}

@RunWith(RobolectricTestRunner::class)
class StartupManagerTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Adds the tasks in the given order and allows up to 5000 ms for the awaited ones.
     */
    private fun start(vararg startups: AndroidStartup<*>) = startups
        .fold(StartupManager.Builder()) { builder, startup -> builder.addStartup(startup) }
        .setConfig(StartupConfig.Builder().setAwaitTimeout(5_000).build())
        .build(context).start()

    @Before
    fun clear() {
        ran.clear()
        StartupCacheManager.instance.clear()
    }

    /** Each task runs after its dependencies, on the thread it asks for; start() waits for the one that asks it to. */
    @Test
    fun runsInDependencyOrderOnTheAskedThreads() {
        // The tasks are added in reverse, so the order recorded in the list comes from the
        // dependencies and not from the adding order.
        start(Save(), Show(), Fetch())

        assertEquals(listOf("Fetch", "Show", "Save"), ran.map { it.first })
        val main = Looper.getMainLooper().thread
        assertNotEquals(main, ran[0].second)
        assertEquals(main, ran[1].second)
        assertNotEquals(main, ran[2].second)
    }

    /** A finished task is not run again until the cache is cleared, as MainActivity does on leaving. */
    @Test
    fun cachedTasksRunAgainOnlyAfterClear() {
        start(Show(), Fetch())
        start(Show(), Fetch())
        // The second start finds both results cached and runs nothing, so only two entries are
        // recorded.
        assertEquals(2, ran.size)

        StartupCacheManager.instance.clear()
        start(Show(), Fetch())
        assertEquals(4, ran.size)
    }

    /** A dependency name that matches no added task stops the start instead of running out of order. */
    @Test
    fun unknownDependencyNameThrows() {
        val error = assertThrows(IllegalStateException::class.java) { start(Orphan()) }
        // The message names the missing dependency, and nothing has run.
        assertEquals(true, error.message!!.contains("com.rousetime.android_startup.Renamed"))
        assertEquals(emptyList<Any>(), ran)
    }
}
