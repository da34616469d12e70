/*
 * Reports the core module's BuildConfig.DEBUG flag; isDebug gives the same answer under a second
 * name.
 */
package com.obraren.tool.utils

import com.obraren.tool.core.BuildConfig

/** Whether this is a debug build of the tool core. */
object DebugUtils {

    @JvmStatic
    fun isDebugMode(): Boolean = BuildConfig.DEBUG

    @JvmStatic
    fun isDebug(): Boolean = isDebugMode()
}
