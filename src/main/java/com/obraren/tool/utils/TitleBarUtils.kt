/*
 * Sets a view's height to the status bar's height in pixels; fitStatusBar makes the same call.
 */
package com.obraren.tool.utils

import android.content.Context
import android.view.View
import android.view.ViewGroup

/** Sizes the placeholder view that stands where the status bar draws over the page. */
object TitleBarUtils {

    @JvmStatic
    fun fitStatusBarHeight(context: Context?, view: View) {
        val resources = (context ?: view.context).resources
        // Looks up the platform's status_bar_height dimension; a missing resource gives id 0, and
        // the placeholder then collapses to height 0.
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        val height = if (id > 0) resources.getDimensionPixelSize(id) else 0
        // Keeps the view's own params, with their margins and weights, when it has them; a view
        // not yet in a layout gets full width.
        val params = view.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        params.height = height
        // Setting the params again is what makes the view lay itself out with the new height.
        view.layoutParams = params
    }

    @JvmStatic
    fun fitStatusBar(context: Context?, view: View) = fitStatusBarHeight(context, view)
}
