/*
 * Sets up ARouter for one process, turning on its logging and debug mode only when DebugUtils
 * reports a debug build.
 */
package com.quavafen.scan.application

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.obraren.tool.utils.DebugUtils

/**
 * 执行具体的应用级初始化任务
 */
open class RouterAppInitializer(application: Application) : AppInitializer(application) {
    /**
     * 初始化 ARouter
     */
    private fun initRouter() {
        if (DebugUtils.isDebug()) {
            ARouter.openLog()
            ARouter.openDebug()
        }
        // The log and debug switches are set before init so that they apply from the start of
        // router setup.
        ARouter.init(application)
    }

    override fun init() {
        initRouter()
    }
}
