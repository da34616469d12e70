package com.obraren.tool.utils

import com.obraren.tool.core.CoreBuildConfig

/** Whether this is a debug build of the tool core. */
object DebugUtils {

    @JvmStatic
    fun isDebugMode(): Boolean = CoreBuildConfig.DEBUG

    @JvmStatic
    fun isDebug(): Boolean = isDebugMode()
}
