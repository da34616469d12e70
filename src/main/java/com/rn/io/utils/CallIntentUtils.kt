/*
 * Decides a yes/no call-intent result and reports every outcome to Analytics before passing it to
 * the callback. The checks run in order: a missing environment id or an abnormal environment gives
 * false, a missing router service gives true, a call within an hour of the last query reuses the
 * cached result, and only otherwise is the service queried.
 */
package com.rn.io.utils

import android.text.TextUtils
import com.blankj.utilcode.util.ToastUtils
import com.quavafen.scan.ScanStrings
import com.obraren.tool.router.RouterManager
import com.obraren.tool.utils.DebugUtils
import com.tools.base.utils.Analytics
import org.json.JSONException
import org.json.JSONObject
import unnamed.EnvironmentChecker

object CallIntentUtils {

    private val tag = ScanStrings.decodeText("")

    private var cachedResult = false

    /**
     * One hour; because lastCallTime starts at 0, the first call always queries.
     */
    private val callIntervalMs = 3600000L

    private var lastCallTime: Long = 0

    @JvmStatic
    @Synchronized
    fun checkCallIntent(callback: (Boolean) -> Unit) {
        if (TextUtils.isEmpty(EnvironmentChecker.getEnvironmentId()) || EnvironmentChecker.isAbnormal()) {
            if (DebugUtils.isDebugMode()) {
                ToastUtils.showShort(ScanStrings.decodeText(""))
            }
            reportCallResult(false, ScanStrings.decodeText(""))
            callback(false)
            return
        }

        val intentService = RouterManager.getInstance().callIntentService
        if (intentService == null) {
            reportCallResult(true, ScanStrings.decodeText(""))
            callback(true)
            return
        }

        val currentTime = System.currentTimeMillis()
        // Example: after a query at minute 0, a call at minute 40 reuses cachedResult and a call
        // at minute 61 queries again.
        if (currentTime - lastCallTime < callIntervalMs) {
            reportCallResult(cachedResult, ScanStrings.decodeText(""))
            callback(cachedResult)
            return
        }

        // The timestamp is set before the async query, so a null response still starts a new hour
        // in which the unchanged cachedResult is returned.
        lastCallTime = currentTime
        intentService.queryCallIntent { response ->
            if (response == null) {
                reportCallResult(false, ScanStrings.decodeText(""))
                callback(false)
            } else {
                val result = response.getBoolean(ScanStrings.decodeText(""))
                cachedResult = result
                reportCallResult(result, ScanStrings.decodeText(""))
                callback(result)
            }
        }
    }

    private fun reportCallResult(result: Boolean, detail: String) {
        val logMessage = detail + ScanStrings.decodeText("") + result

        val statisticsJson = JSONObject()
        // JSON failures are only logged, so reporting never stops the callback from running.
        try {
            statisticsJson.put(ScanStrings.decodeText(""), result)
            statisticsJson.put(ScanStrings.decodeText(""), detail)
            Analytics.trackEvent(ScanStrings.decodeText(""), statisticsJson)
        } catch (exception: JSONException) {
            exception.printStackTrace()
        }
    }
}
