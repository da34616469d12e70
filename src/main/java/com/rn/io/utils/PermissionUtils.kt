/*
 * Combines the live permission check with a stored flag for each permission; Utils.getApp() needs
 * utilcode to be set up first, as BaseInitializer does.
 */
package com.rn.io.utils

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.Utils
import com.obraren.tool.utils.PreferenceUtils

/** Whether the start should guide the user to a permission: only once, and only while it is missing. */
object PermissionUtils {

    /**
     * Joined with the permission name so each permission gets its own flag, e.g.
     * key_permission_asked_android.permission.CAMERA.
     */
    private const val KEY_ASKED = "key_permission_asked_"

    @JvmStatic
    fun needsGuide(permission: String): Boolean =
        ContextCompat.checkSelfPermission(Utils.getApp(), permission) != PackageManager.PERMISSION_GRANTED &&
            !PreferenceUtils.getBoolean(KEY_ASKED + permission, false)

    /**
     * Until this is called, needsGuide keeps returning true for a permission that is not granted.
     */
    @JvmStatic
    fun markAsked(permission: String) {
        PreferenceUtils.putBoolean(KEY_ASKED + permission, true)
    }
}
