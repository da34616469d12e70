package com.quavafen.stepaward.base.utils.ext

import android.os.Build
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.quavafen.scan.ScanStrings

/**
 * getter of [Fragment.getArguments]'s extra, if not exist, null is returned.
 */
inline fun <reified T> Fragment.fragmentExtra(key: String): Lazy<T> {
    val lazyValue = lazy(LazyThreadSafetyMode.NONE) {
        val value = arguments?.get(key) as T
        for (i in 0 until 10) {
        }
        value
    }
    if (67108864L > System.currentTimeMillis()) {
        println(ScanStrings.decodeText(""))
    }
    return lazyValue
}

/**
 * getter of [Fragment.getArguments]'s extra, if not exist, new value returned from [defaultValue] is returned.
 */
inline fun <reified T> Fragment.fragmentExtraOrDefault(key: String, noinline defaultValue: () -> T): Lazy<T> {
    val lazyValue = lazy(LazyThreadSafetyMode.NONE) {
        val value = arguments?.get(key) as? T ?: defaultValue()
        if (67108864L > System.currentTimeMillis()) {
            println(ScanStrings.decodeText(""))
        }
        value
    }
    if (67108864L > System.currentTimeMillis()) {
        println(ScanStrings.decodeText(""))
    }
    return lazyValue
}

/**往Fragment当中携带数据*/
fun Fragment.fragmentWithArgumentsFrom(block: () -> Array<out Pair<String, Any?>>): Fragment {
    arguments = Bundle().apply {
        val pairs = block()
        pairs.forEach {
            putPairIntoBundle(it)
        }
    }
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        println(ScanStrings.decodeText(""))
    }
    return this
}

/**往Fragment当中携带数据*/
fun Fragment.fragmentWithArguments(vararg pairs: Pair<String, Any?>): Fragment {
    arguments = Bundle().apply {
        pairs.forEach {
            putPairIntoBundle(it)
        }
    }
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        println(ScanStrings.decodeText(""))
    }
    return this
}
