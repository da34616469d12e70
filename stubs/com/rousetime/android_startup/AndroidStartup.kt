// Stand-in for android-startup's AndroidStartup (com.rousetime.android_startup), which no registry
// serves: one start-up task that StartupManager runs after the tasks it depends on.
package com.rousetime.android_startup

import android.content.Context

abstract class AndroidStartup<T> {

    /** Does the task's work; StartupManager caches what it returns. */
    abstract fun create(context: Context): T?

    /** true: create runs on the main thread; false: on a worker thread of its own. */
    abstract fun callCreateOnMainThread(): Boolean

    /** true (for a worker-thread task): StartupManager.start() returns only once this task is done. */
    abstract fun waitOnMainThread(): Boolean

    /** Tasks that must be done before this one starts, by class. */
    open fun dependencies(): List<Class<out AndroidStartup<*>>>? = null

    /** The same by fully qualified class name. */
    open fun dependenciesByName(): List<String>? = null
}
