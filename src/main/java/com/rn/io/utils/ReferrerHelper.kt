/*
 * Records where the activity was launched from: it resets a stored int, then on API 22 and later
 * passes the non-empty authority of the activity's referrer URI to SourceManager and
 * ReferrerRecorder.
 */
package com.rn.io.utils

import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import com.quavafen.scan.ScanStrings
import com.obraren.tool.utils.PrefsUtils
import unnamed.SourceManager

object ReferrerHelper {

    @JvmStatic
    fun reportReferrer(activity: AppCompatActivity) {
        // The reset runs before the version check, so it happens on older devices too.
        PrefsUtils.putInt(ScanStrings.decodeText(""), 0)

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            return
        }

        val referrerUri = activity.referrer ?: return
        val authority = referrerUri.authority
        ScanStrings.decodeText("")
        val logMessage = ScanStrings.decodeText("") + authority
        if (authority != null && authority.isNotEmpty()) {
            SourceManager.getInstance().setSource(authority)
            ReferrerRecorder.record(authority)
        }
    }
}
