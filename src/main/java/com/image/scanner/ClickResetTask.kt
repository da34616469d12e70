/*
 * Runnable that makes the given view clickable again when run.
 */
package com.image.scanner

import android.view.View

class ClickResetTask(private val view: View) : Runnable {
    override fun run() {
        view.isClickable = true
    }
}
