/*
 * Finds the name of the current process, choosing the method by API level.
 */
package com.obraren.tool.utils

import android.app.Application
import android.os.Build
import java.io.File

object ProcessUtil {

    /** Name of the process this code runs in, or "" when it cannot be read. */
    @JvmStatic
    fun getCurrentProcessName(): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // From API 28 the platform gives the name directly; a null from it becomes an empty
            // string.
            return Application.getProcessName() ?: ""
        }
        return try {
            File("/proc/self/cmdline").readText().trim { it <= ' ' }
        } catch (e: Exception) {
            ""
        }
    }
}
