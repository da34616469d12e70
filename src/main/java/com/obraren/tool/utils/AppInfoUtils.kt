/*
 * Looks up the label of any installed package by its name, and turns a missing package into an
 * empty string instead of an exception.
 */
package com.obraren.tool.utils

import android.content.Context
import android.content.pm.PackageManager

object AppInfoUtils {

    /** The installed package's label, or "" when it is not installed. */
    @JvmStatic
    fun getAppName(context: Context, packageName: String): String = try {
        val pm = context.packageManager
        pm.getApplicationInfo(packageName, 0).loadLabel(pm).toString()
    } catch (e: PackageManager.NameNotFoundException) {
        ""
    }
}
