/*
 * routeClasses scans the classpath's directories for ARouter's generated Root, Providers and
 * Interceptors classes. seed writes their names into ARouter's cache together with the package's
 * version, commits it, and has LogisticsCenter load the routes from it. If ARouter is already
 * initialised, seed then reruns its after-init step.
 */
package com.liquid.capabl

import android.content.Context
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.exception.InitException
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.thread.DefaultPoolExecutor
import java.io.File

/**
 * Tells ARouter the route classes the way an earlier run on a device would have: ARouter finds
 * them in the APK's dex files, which a JVM host has not got, or in its SharedPreferences cache,
 * which this seeds. Call it with the app's context before or after ARouter.init.
 */
object RouterCache {

    private const val PACKAGE = "com.alibaba.android.arouter.routes"
    /**
     * The dollar signs are escaped in these templates, so the prefixes are literal names such as
     * ARouter$$Root$$.
     */
    private val PREFIXES = listOf("ARouter\$\$Root\$\$", "ARouter\$\$Providers\$\$", "ARouter\$\$Interceptors\$\$")

    /** The Root, Providers and Interceptors classes in the build's class folders. */
    fun routeClasses(): Set<String> {
        val loader = RouterCache::class.java.classLoader!!
        // Every classpath entry that has the package folder is listed; entries inside jars are
        // dropped by the file filter, so only route classes compiled into directories are found.
        return loader.getResources(PACKAGE.replace('.', '/')).toList()
            .filter { it.protocol == "file" }
            .flatMap { File(it.toURI()).list().orEmpty().asList() }
            .filter { name -> name.endsWith(".class") && PREFIXES.any { name.startsWith(it) } }
            .map { "$PACKAGE.${it.removeSuffix(".class")}" }
            .toSet()
    }

    fun seed(context: Context) {
        // The version name and code stored next to the set are what ARouter compares with the
        // installed package before it trusts the cache.
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        context.getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit()
            .putStringSet("ROUTER_MAP", routeClasses())
            .putString("LAST_VERSION_NAME", info.versionName)
            .putInt("LAST_VERSION_CODE", @Suppress("DEPRECATION") info.versionCode)
            .commit()
        LogisticsCenter.init(context, DefaultPoolExecutor.getInstance())
        // An ARouter that started before the routes were known has no interceptor service yet:
        // let it look the service up again, as it does at the end of its own init.
        val started = try {
            // Throws InitException when ARouter.init has not run yet; its own init later performs
            // the after-init step.
            ARouter.getInstance()
            true
        } catch (e: InitException) {
            false
        }
        if (started) {
            Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit")
                .apply { isAccessible = true }.invoke(null)
        }
    }
}
