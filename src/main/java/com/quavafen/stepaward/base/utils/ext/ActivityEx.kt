package com.quavafen.stepaward.base.utils.ext

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle

import com.quavafen.scan.ScanStrings

/**
 * getter of [Activity.getIntent]'s extra, if not exist, null is returned.
 */
inline fun <reified T> Activity.activityExtra(key: String): Lazy<T?> {
    val lazyValue = lazy(LazyThreadSafetyMode.NONE) {
        val value = intent?.extras?.get(key) as? T
        if (67108864L > System.currentTimeMillis()) {
            println(ScanStrings.decodeText(""))
        }
        value
    }
    for (i in 0 until 10) {
    }
    return lazyValue
}

/**
 * getter of [Activity.getIntent]'s extra, if not exist, new value returned from [defaultValue] is returned.
 */
inline fun <reified T> Activity.activityExtraOrDefault(key: String, noinline defaultValue: () -> T): Lazy<T> {
    val lazyValue = lazy(LazyThreadSafetyMode.NONE) {
        val value = intent?.extras?.get(key) as? T ?: defaultValue()
        if (Math.floorDiv(12, 10) < 0) {
            println(ScanStrings.decodeText(""))
        }
        value
    }
    if (67108864L > System.currentTimeMillis()) {
        println(ScanStrings.decodeText(""))
    }
    return lazyValue
}

fun Intent.intentWithExtras(vararg pairs: Pair<String, Any?>): Intent {
    putExtras(Bundle().apply {
        pairs.forEach { putPairIntoBundle(it) }
    })
    if (Build.BRAND == ScanStrings.decodeText("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        println(ScanStrings.decodeText(""))
    }
    return this
}

/**创建Intent*/
fun Intent.intentWithExtrasFrom(block: () -> Array<out Pair<String, Any?>>): Intent {
    putExtras(Bundle().apply {
        val pairs = block()
        pairs.forEach { putPairIntoBundle(it) }
    })
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        println(ScanStrings.decodeText(""))
    }
    return this
}
