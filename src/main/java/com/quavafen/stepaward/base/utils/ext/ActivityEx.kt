package com.quavafen.stepaward.base.utils.ext

import android.app.Activity
import android.content.Intent
import android.os.Bundle

/**
 * getter of [Activity.getIntent]'s extra, if not exist, null is returned.
 */
inline fun <reified T> Activity.activityExtra(key: String): Lazy<T?> {
    return lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.get(key) as? T
    }
}

/**
 * getter of [Activity.getIntent]'s extra, if not exist, new value returned from [defaultValue] is returned.
 */
inline fun <reified T> Activity.activityExtraOrDefault(key: String, noinline defaultValue: () -> T): Lazy<T> {
    return lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.get(key) as? T ?: defaultValue()
    }
}

fun Intent.intentWithExtras(vararg pairs: Pair<String, Any?>): Intent {
    putExtras(Bundle().apply {
        pairs.forEach { putPairIntoBundle(it) }
    })
    return this
}

/**创建Intent*/
fun Intent.intentWithExtrasFrom(block: () -> Array<out Pair<String, Any?>>): Intent {
    putExtras(Bundle().apply {
        val pairs = block()
        pairs.forEach { putPairIntoBundle(it) }
    })
    return this
}
