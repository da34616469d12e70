/*
 * Forwards boolean, int and string writes to PreferenceUtils, so values put here land in the same
 * file, under the same keys, that PreferenceUtils and SpUtils read.
 */
package com.obraren.tool.utils

/** Key-value access under this name; the store is PreferenceUtils'. */
object PrefsUtils {

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = PreferenceUtils.putBoolean(key, value)

    @JvmStatic
    fun putInt(key: String, value: Int) = PreferenceUtils.putInt(key, value)

    @JvmStatic
    fun putString(key: String, value: String?) = PreferenceUtils.putString(key, value)
}
