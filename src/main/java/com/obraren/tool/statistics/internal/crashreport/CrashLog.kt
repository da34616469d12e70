/*
 * Writes a tagged message to the system log at info level.
 */
package com.obraren.tool.statistics.internal.crashreport

import android.util.Log

object CrashLog {

    @JvmStatic
    fun log(tag: String, message: String) {
        Log.i(tag, message)
    }
}
