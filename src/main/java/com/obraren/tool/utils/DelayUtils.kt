/*
 * Both posting methods and removeCallbacks share one main-looper Handler, so a Runnable posted by
 * either one can be cancelled by passing the same instance.
 */
package com.obraren.tool.utils

import android.os.Handler
import android.os.Looper

/** Runs work on the main thread, now, next or later. */
object DelayUtils {

    /**
     * The main looper is given explicitly, so creating this from a background thread still targets
     * the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun post(runnable: Runnable) {
        handler.post(runnable)
    }

    @JvmStatic
    fun runDelayed(runnable: Runnable, delayMillis: Long) {
        handler.postDelayed(runnable, delayMillis)
    }

    @JvmStatic
    fun removeCallbacks(runnable: Runnable) {
        handler.removeCallbacks(runnable)
    }

    /** Runs at once when called on the main thread, else posts to it. */
    @JvmStatic
    fun runInUiThread(runnable: Runnable) {
        // On the main thread the runnable has finished before this returns; from any other thread
        // it runs later, in queue order.
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run() else handler.post(runnable)
    }
}
