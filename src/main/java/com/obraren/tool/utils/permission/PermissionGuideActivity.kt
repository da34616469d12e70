/*
 * Shows a tips text, requests the permissions passed in its Intent, and hands the outcome to a
 * listener kept in a static field. start stores that listener and launches the page, and the
 * result handler clears it, calls it and finishes. Only one listener is held at a time, so a
 * second start before the first answer replaces the first listener.
 */
package com.obraren.tool.utils.permission

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.widget.TextView

/**
 * Shows why permissions are needed, asks for them, reports the answer to the listener handed
 * to [start] and closes.
 */
class PermissionGuideActivity : Activity() {

    interface OnResultListener {
        /** [granted] is true when every asked permission was granted. */
        fun onResult(granted: Boolean, manifestPermissions: List<String>, deniedPermissions: List<String>)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 24 dp in pixels: at density 2.75 that is 66 px.
        val padding = (24 * resources.displayMetrics.density).toInt()
        setContentView(TextView(this).apply {
            text = intent.getStringExtra(EXTRA_TIPS)
            setPadding(padding, padding, padding, padding)
        })
        // A recreated page does not ask a second time, because the saved state shows the request
        // has already run.
        if (savedInstanceState != null) return
        val permissions = intent.getStringArrayExtra(EXTRA_PERMISSIONS) ?: emptyArray()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(permissions, REQUEST_CODE)
        } else {
            // Below API 23, permissions are settled at install time, so their current state is
            // checked with this process's pid and uid and fed through the same result path.
            val results = IntArray(permissions.size) { checkPermission(permissions[it], android.os.Process.myPid(), android.os.Process.myUid()) }
            onRequestPermissionsResult(REQUEST_CODE, permissions, results)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode != REQUEST_CODE) return
        // An empty result (the request was cancelled) counts as denied.
        val denied = permissions.filterIndexed { i, _ -> grantResults.getOrNull(i) != PackageManager.PERMISSION_GRANTED }
        val listener = pendingListener
        // The field is cleared before the call, so one start gives at most one callback and the
        // static field stops holding the listener.
        pendingListener = null
        listener?.onResult(denied.isEmpty(), permissions.toList(), denied)
        finish()
    }

    companion object {
        private const val EXTRA_TIPS = "tips"
        private const val EXTRA_PERMISSIONS = "permissions"
        private const val REQUEST_CODE = 0x5051

        private var pendingListener: OnResultListener? = null

        @JvmStatic
        fun start(activity: Activity, tips: String, listener: OnResultListener, vararg permissions: String) {
            pendingListener = listener
            activity.startActivity(
                Intent(activity, PermissionGuideActivity::class.java)
                    .putExtra(EXTRA_TIPS, tips)
                    .putExtra(EXTRA_PERMISSIONS, permissions)
            )
        }
    }
}
