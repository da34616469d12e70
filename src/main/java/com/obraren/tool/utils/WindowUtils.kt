/*
 * Makes the status bar transparent and lays the page out under it, with dark icons if asked.
 * setupStatusBar makes the same call, and setStatusBarColor does the colour step alone; a null
 * activity changes nothing.
 */
package com.obraren.tool.utils

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager

/** Status bar set-up of the screens. */
object WindowUtils {

    /**
     * Lets the page draw under a transparent status bar (its top placeholder view takes the bar's
     * height); [lightMode] gives the bar dark icons for a light page.
     */
    @JvmStatic
    fun setStatusBarLightMode(activity: Activity?, lightMode: Boolean) {
        val window = activity?.window ?: return
        // setStatusBarColor clears the translucent flag and adds
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, which is what lets the transparent colour take
        // effect.
        setStatusBarColor(activity, Color.TRANSPARENT)
        var flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        if (lightMode && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        // This assigns the flags instead of adding to them, so any system UI flags set earlier on
        // the decor view are replaced. Below API 23 the icons keep their default colour.
        window.decorView.systemUiVisibility = flags
    }

    @JvmStatic
    fun setupStatusBar(activity: Activity?, lightMode: Boolean) = setStatusBarLightMode(activity, lightMode)

    @JvmStatic
    fun setStatusBarColor(activity: Activity?, color: Int) {
        val window = activity?.window ?: return
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
    }
}
