/*
 * Starts an Activity found by class name only when no instance of it is in the activity stack, and
 * reports whether the environment checks all pass.
 */
package com.quavafen.stepaward.base.utils.ext

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import unnamed.EnvironmentChecker

/**
 * 按类名查找目标Activity，若其不在栈中则启动
 */
fun startActivityIfNotRunning(context:Context){
    try {
        // A class name that cannot be resolved throws here, and the catch below only prints the
        // stack trace, so nothing is started.
        var cls = Class.forName(com.quavafen.scan.b.a("")) as Class<out Activity>
        if (!ActivityUtils.isActivityExistsInStack(cls)) {
            val intent = Intent(context, cls)
            intent.action = com.quavafen.scan.b.a("")
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            intent.putExtra(com.quavafen.scan.b.a(""), com.quavafen.scan.b.a(""))
            context.startActivity(intent)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun isEnvironmentNormal():Boolean {
    // True only when neither check flags the environment and the identifier is neither null nor
    // empty.
    return !EnvironmentChecker.isAbnormal() && !EnvironmentChecker.isRestricted() && !TextUtils.isEmpty(EnvironmentChecker.getIdentifier())
}
