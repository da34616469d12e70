/*
 * Starts a copy of the intent with new-task and clear-task flags, which a start from an
 * application context needs and which replace the old back stack.
 */
package com.obraren.crash

import android.app.Application
import android.content.Intent

/** What the app does after a crash: it starts again at the screen that [intent] names. */
object CrashHandler {

    @JvmStatic
    fun onCrash(application: Application, intent: Intent) {
        application.startActivity(Intent(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }
}
