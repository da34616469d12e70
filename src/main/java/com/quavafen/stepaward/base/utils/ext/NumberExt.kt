/*
 * Null-safe zero defaults, parsing of strings into numbers, and fixed-decimal formatting. The
 * parse helpers return zero for null, empty or unparsable text instead of throwing. The format
 * helpers build a new locale-dependent NumberFormat on each call, with the minimum and maximum
 * fraction digits set equal.
 */
package com.quavafen.stepaward.base.utils.ext

import java.math.RoundingMode
import java.text.NumberFormat

/**
 * 基本数据类型 扩展
 */

/**
 * 空对象时返回0
 * @receiver Long?
 * @return Long
 */
fun Long?.longOrZero(): Long {
    return this ?: 0L
}

/**
 * 空对象时返回0
 * @receiver Int?
 * @return Int
 */
fun Int?.intOrZero(): Int {
    return this ?: 0
}

/**
 * 空对象时返回0
 * @receiver Float?
 * @return Float
 */
fun Float?.floatOrZero(): Float {
    return this ?: 0f
}

/**
 * Any text that toInt rejects, such as "12.5" or "3000000000" (beyond Int range), is caught and
 * gives 0, so a real "0" and a failed parse return the same value.
 */
fun String?.parseIntOrZero(): Int {
    return try {
        if (this.isNullOrEmpty()) {
            0
        } else {
            this.toInt()
        }
    } catch (e: Exception) {
        0
    }
}

fun String?.parseLongOrZero(): Long {
    return try {
        if (this.isNullOrEmpty()) {
            0L
        } else {
            this.toLong()
        }
    } catch (e: Exception) {
        0L
    }
}

fun String?.parseFloatOrZero(): Float {
    return try {
        if (this.isNullOrEmpty()) {
            0f
        } else {
            this.toFloat()
        }
    } catch (e: Exception) {
        0f
    }
}

fun String?.parseDoubleOrZero(): Double {
    return try {
        if (this.isNullOrEmpty()) {
            0.0
        } else {
            this.toDouble()
        }
    } catch (e: Exception) {
        0.0
    }
}

/**
 * 直接格式化Double的小数位数
 */
fun Double.formatDouble(
    minFractionDigits: Int,
    roundingMode: RoundingMode = RoundingMode.HALF_UP,
    grouping: Boolean = false
): String {
    // Uses the default locale, so the decimal separator may be a comma. Setting min and max to the
    // same count gives exactly that many digits: 2.5.formatDouble(0) is "3" with HALF_UP but "2"
    // with HALF_EVEN.
    val nf = NumberFormat.getInstance()
    nf.isGroupingUsed = grouping
    nf.minimumFractionDigits = minFractionDigits
    nf.maximumFractionDigits = minFractionDigits
    nf.roundingMode = roundingMode
    return nf.format(this)
}

/**
 * 直接格式化Float的小数位数
 */
fun Float.formatFloat(
    minFractionDigits: Int,
    roundingMode: RoundingMode = RoundingMode.HALF_UP,
    grouping: Boolean = false
): String {
    val nf = NumberFormat.getInstance()
    nf.isGroupingUsed = grouping
    nf.minimumFractionDigits = minFractionDigits
    nf.maximumFractionDigits = minFractionDigits
    nf.roundingMode = roundingMode
    return nf.format(this)
}
