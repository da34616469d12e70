/*
 * View extensions that set and test visibility and guard clicks against repeats.
 */
package com.quavafen.stepaward.base.utils.ext

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.ActionCallback

fun View.makeVisible() {
    this.visibility = View.VISIBLE
}

fun View.makeGone() {
    this.visibility = View.GONE
}

fun View.makeInvisible() {
    this.visibility = View.INVISIBLE
}

fun View.isVisible(): Boolean {
    return this.visibility == View.VISIBLE
}

fun View.isGone(): Boolean {
    return this.visibility == View.GONE
}

fun View.isInvisible(): Boolean {
    return this.visibility == View.INVISIBLE
}

/**
 * Taps in the window between the first tap and duration milliseconds later (1000 by default) are
 * ignored.
 */
fun View.singleClick(action: ActionCallback<Unit>, duration: Long = 1000) {
    this.setOnClickListener(object : View.OnClickListener {
        @SensorsDataInstrumented
        override fun onClick(v: View) {
            // Disabled before action runs, so taps that arrive while it runs are also blocked.
            isClickable = false
            action()
            postDelayed({ isClickable = true }, duration)
            // Reports the click to the Sensors Analytics SDK after the re-enable is scheduled.
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    })
}

fun View.toggleVisibility() {
    // An INVISIBLE view counts as not visible, so it becomes VISIBLE, while a visible one becomes
    // GONE.
    if (isVisible()) makeGone() else makeVisible()
}
