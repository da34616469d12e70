package com.quavafen.stepaward.base.utils.ext

import android.os.Bundle

import androidx.fragment.app.Fragment

/**
 * getter of [Fragment.getArguments]'s extra, if not exist, null is returned.
 */
inline fun <reified T> Fragment.fragmentExtra(key: String): Lazy<T> {
    return lazy(LazyThreadSafetyMode.NONE) {
        arguments?.get(key) as T
    }
}

/**
 * getter of [Fragment.getArguments]'s extra, if not exist, new value returned from [defaultValue] is returned.
 */
inline fun <reified T> Fragment.fragmentExtraOrDefault(key: String, noinline defaultValue: () -> T): Lazy<T> {
    return lazy(LazyThreadSafetyMode.NONE) {
        arguments?.get(key) as? T ?: defaultValue()
    }
}

/**往Fragment当中携带数据*/
fun Fragment.fragmentWithArgumentsFrom(block: () -> Array<out Pair<String, Any?>>): Fragment {
    arguments = Bundle().apply {
        val pairs = block()
        pairs.forEach {
            putPairIntoBundle(it)
        }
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
    return this
}
