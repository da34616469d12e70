/*
 * Wraps ARouter so a route path can be opened, opened with extras, or resolved to a Fragment.
 */
package com.quavafen.stepaward.base.utils.ext

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter

fun navigate(path: String) {
    ARouter.getInstance()
        .build(path)
        .navigation()
}

fun navigateWithArgs(path: String, vararg pairs: Pair<String, Any>) {
    val bundle = Bundle()
    // Each pair goes through putPairIntoBundle, so an unsupported value type throws before
    // navigation starts.
    pairs.forEach { bundle.putPairIntoBundle(it) }
    ARouter.getInstance()
        .build(path)
        .with(bundle)
        .navigation()
}

fun getFragment(path: String): Fragment? {
    // A null result gives null.
    return ARouter.getInstance().build(path).navigation() as Fragment?
}
