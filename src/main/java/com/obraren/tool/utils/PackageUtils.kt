/*
 * Reads an installed package's versionName by package name.
 */
package com.obraren.tool.utils

import android.content.Context
import android.content.pm.PackageManager

object PackageUtils {

    /** The installed package's versionName, or "" when it is not installed. */
    @JvmStatic
    fun getVersionName(context: Context, packageName: String): String = try {
        // versionName is null when the manifest sets none; that also becomes an empty string.
        context.packageManager.getPackageInfo(packageName, 0).versionName ?: ""
    } catch (e: PackageManager.NameNotFoundException) {
        ""
    }
}
