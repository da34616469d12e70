/*
 * Forwards long reads and writes and boolean writes to PreferenceUtils, so a key put here reads
 * back the same through PreferenceUtils.
 */
package com.obraren.tool.utils

/** Key-value access under this name; the store is PreferenceUtils'. */
object SpUtils {

    @JvmStatic
    fun getLong(key: String, defaultValue: Long): Long = PreferenceUtils.getLong(key, defaultValue)

    @JvmStatic
    fun putLong(key: String, value: Long) = PreferenceUtils.putLong(key, value)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = PreferenceUtils.putBoolean(key, value)
}
