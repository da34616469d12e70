/*
 * Writes debug logs, turning a null message into an empty line for Log.d.
 */
package com.rn.io.utils

import android.util.Log

object LogUtils {

    @JvmStatic
    fun log(tag: String, message: String?) {
        Log.d(tag, message ?: "")
    }
}
