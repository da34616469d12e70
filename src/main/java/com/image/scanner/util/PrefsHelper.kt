/*
 * Reads a stored flag; a key that was never written reads as false.
 */
package com.image.scanner.util

import com.obraren.tool.utils.PreferenceUtils

/** Reads the app's one key-value store (what SpUtils.putBoolean writes). */
object PrefsHelper {

    @JvmStatic
    fun getBoolean(key: String): Boolean = PreferenceUtils.getBoolean(key, false)
}
