/*
 * Runs its parent's ARouter setup first, then registers the launch lifecycle tracker with
 * ModuleRegistry; ScanApplication uses this initializer only in the main process.
 */
package com.quavafen.scan.application

import android.app.Application
import com.quavafen.scan.module.launch.LaunchLifecycleTracker
import unnamed.ModuleRegistry

class DebugAppInitializer(application: Application) : RouterAppInitializer(application) {
    private  var launchTime: Long = 0

    override fun init() {
        super.init()

        // 模块启动管理
        ModuleRegistry.register(LaunchLifecycleTracker.getInstance())
    }
}
