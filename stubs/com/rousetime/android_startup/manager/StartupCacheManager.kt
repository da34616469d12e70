// Stand-in for android-startup's StartupCacheManager (com.rousetime.android_startup.manager), which no
// registry serves: the results of the tasks that have run, kept for the life of the process.
package com.rousetime.android_startup.manager

import java.util.Collections

class StartupCacheManager private constructor() {

    private val results = Collections.synchronizedMap(HashMap<Class<*>, Any?>())

    internal fun hadInitialized(task: Class<*>) = results.containsKey(task)

    internal fun save(task: Class<*>, result: Any?) {
        results[task] = result
    }

    /** Forgets every result, so that the next start() runs each task again. */
    fun clear() = results.clear()

    companion object {
        @JvmStatic
        val instance = StartupCacheManager()
    }
}
