package unnamed

import android.app.Activity

/**
 * The launch screen's entry to the ad flow. start runs once the screen is up; onFinish(alreadyOut)
 * follows, where alreadyOut means the app was already running under this launch screen (it is not
 * the task's root), so the splash ad is skipped.
 */
abstract class AdStateListener {

    fun start(activity: Activity) {
        // Read now, before the post, so it reflects the task as it was when start ran.
        val alreadyOut = !activity.isTaskRoot
        // Posting to the decor view holds onFinish back until the view's message queue reaches it,
        // after the current setup pass.
        activity.window.decorView.post { onFinish(alreadyOut) }
    }

    abstract fun onFinish(alreadyOut: Boolean)

    abstract fun loadAd()
}
