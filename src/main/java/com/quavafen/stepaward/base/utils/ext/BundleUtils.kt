/*
 * Copies one key/value pair into a Bundle by picking the typed put method that matches the value's
 * runtime type.
 */
package com.quavafen.stepaward.base.utils.ext

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

fun Bundle.putPairIntoBundle(pair: Pair<String, Any?>) {
    val (key, value) = pair
    when (value) {
        // A null value is stored through putString, so the key is present with a null entry.
        null -> putString(key, null)
        is Int -> putInt(key, value)
        is Long -> putLong(key, value)
        is CharSequence -> putCharSequence(key, value)
        is String -> putString(key, value)
        is Float -> putFloat(key, value)
        is Double -> putDouble(key, value)
        is Char -> putChar(key, value)
        is Short -> putShort(key, value)
        is Boolean -> putBoolean(key, value)
        is Serializable -> putSerializable(key, value)
        is Bundle -> putBundle(key, value)
        is Parcelable -> putParcelable(key, value)
        is IntArray -> putIntArray(key, value)
        is LongArray -> putLongArray(key, value)
        is FloatArray -> putFloatArray(key, value)
        is DoubleArray -> putDoubleArray(key, value)
        is CharArray -> putCharArray(key, value)
        is ShortArray -> putShortArray(key, value)
        is BooleanArray -> putBooleanArray(key, value)
        else -> throw IllegalArgumentException("${com.quavafen.scan.b.a("")}$key${com.quavafen.scan.b.a("")}${value.javaClass.name}")
    }
}
