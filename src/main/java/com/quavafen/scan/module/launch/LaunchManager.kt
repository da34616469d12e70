/*
 * Records the user's policy choice as a boolean preference. Declining always writes false.
 * Agreeing writes true only when a channel name is present and test mode is off, and otherwise
 * writes nothing. attachApplication does nothing.
 */
package com.quavafen.scan.module.launch

import android.app.Application
import android.content.Context
import android.text.TextUtils
import com.quavafen.scan.ScanStrings
import com.obraren.tool.utils.PrefsUtils
import unnamed.EnvironmentChecker

/**
 * LaunchManager - 启动时处理
 */
object LaunchManager {
    fun attachApplication(application: Application) {}
    @JvmStatic
    fun applyPolicyState(context: Context, agree: Boolean) {
        if (agree) {
            val channelName = EnvironmentChecker.getChannel()
            if (!TextUtils.isEmpty(channelName) && !EnvironmentChecker.isTestMode()) {
                PrefsUtils.putBoolean(ScanStrings.decodeText(""), true)
            }
        } else {
            PrefsUtils.putBoolean(ScanStrings.decodeText(""), false)
        }
    }
}
