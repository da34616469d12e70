/*
 * Reads this app's CHANNEL meta-data from the manifest.
 */
package com.tools.base.utils

import android.content.Context
import android.content.pm.PackageManager

object ChannelUtils {

    /** The channel that the build stamped into the manifest's CHANNEL meta-data, or null. */
    @JvmStatic
    fun getChannel(context: Context): String? = try {
        // toString covers values the manifest stores as numbers: android:value="1001" comes back
        // as Integer 1001 and leaves as "1001". An app with no meta-data bundle gets null.
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.get("CHANNEL")?.toString()
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }
}
