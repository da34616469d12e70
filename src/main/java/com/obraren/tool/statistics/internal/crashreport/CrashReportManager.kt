/*
 * Keeps one shared instance whose setters must run before startReporting; without a context,
 * nothing is saved or sent. startReporting installs the handler, remembering the earlier default
 * handler, then uploads old files on a background thread. uncaughtException writes the report
 * synchronously on the crashing thread before delegating, so the file exists before the process
 * goes down.
 */
package com.obraren.tool.statistics.internal.crashreport

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import com.obraren.tool.statistics.CrashReportConfigurator
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * Catches uncaught exceptions while reporting is on: writes each crash to a report file, tells
 * of it in the way [setInteractionMode] chose, then hands the exception on to the handler that
 * was there before. Reports left by earlier runs are sent to the report URI by [startReporting].
 */
class CrashReportManager private constructor() : Thread.UncaughtExceptionHandler {

    private var reportUri: Uri? = null
    private var mode: ReportingInteractionMode? = null
    private var notificationBundle = Bundle()
    private var context: Context? = null
    private var previousHandler: Thread.UncaughtExceptionHandler? = null

    /**
     * Volatile because a crash may happen on any thread; disable leaves the handler installed, so
     * afterwards it only passes exceptions on.
     */
    @Volatile
    private var enabled = false

    fun setReportUri(uri: Uri) {
        reportUri = uri
    }

    fun setInteractionMode(mode: ReportingInteractionMode) {
        this.mode = mode
    }

    fun setNotificationBundle(bundle: Bundle) {
        notificationBundle = bundle
    }

    fun setContext(context: Context) {
        this.context = context
    }

    fun startReporting() {
        enabled = true
        val current = Thread.getDefaultUncaughtExceptionHandler()
        // The identity check stops a second startReporting from recording this object as its own
        // previous handler, which would recurse on every crash.
        if (current !== this) {
            previousHandler = current
            Thread.setDefaultUncaughtExceptionHandler(this)
        }
        val dir = reportDir() ?: return
        val uri = reportUri ?: return
        // Uploading needs both a context and a URI; without a URI, reports stay in the directory.
        Thread { sendReports(dir, uri) }.start()
    }

    fun disable() {
        enabled = false
    }

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        if (enabled) {
            // Failures while saving or notifying are caught, so the earlier handler still receives
            // the original exception.
            try {
                saveReport(thread, throwable)
                if (mode == ReportingInteractionMode.NOTIFICATION) notifyCrash()
            } catch (e: Exception) {
                Log.w(TAG, "crash report not written", e)
            }
        }
        previousHandler?.uncaughtException(thread, throwable)
    }

    private fun reportDir(): File? = context?.let { File(it.filesDir, "crash-reports") }

    private fun saveReport(thread: Thread, throwable: Throwable) {
        val dir = reportDir() ?: return
        dir.mkdirs()
        // The report is plain text: time in milliseconds, thread name, then the stack trace.
        val text = "time=${System.currentTimeMillis()}\nthread=${thread.name}\n${Log.getStackTraceString(throwable)}"
        File(dir, "crash-${System.currentTimeMillis()}.txt").writeText(text)
    }

    private fun notifyCrash() {
        val ctx = context ?: return
        val manager = ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // API 26 and later require a channel; Android accepts creating an existing channel
            // again, so this runs on every crash.
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_DEFAULT))
            android.app.Notification.Builder(ctx, CHANNEL_ID)
        } else {
            @Suppress("DEPRECATION")
            android.app.Notification.Builder(ctx)
        }
        val b = notificationBundle
        // Each bundle entry is a string or drawable resource id; a missing or 0 entry leaves that
        // part unset, except the icon, which falls back to the system error icon.
        builder.setSmallIcon(b.getInt(CrashReportConfigurator.iconKey, android.R.drawable.stat_notify_error))
        b.getInt(CrashReportConfigurator.tickerKey).takeIf { it != 0 }?.let { builder.setTicker(ctx.getString(it)) }
        b.getInt(CrashReportConfigurator.titleKey).takeIf { it != 0 }?.let { builder.setContentTitle(ctx.getString(it)) }
        b.getInt(CrashReportConfigurator.textKey).takeIf { it != 0 }?.let { builder.setContentText(ctx.getString(it)) }
        manager.notify(NOTIFICATION_ID, builder.build())
    }

    /** Posts each saved report to [uri]; a report is deleted once the server took it. */
    private fun sendReports(dir: File, uri: Uri) {
        // listFiles returns null when the directory does not exist, which ends the pass at once.
        for (file in dir.listFiles() ?: return) {
            try {
                val connection = URL(uri.toString()).openConnection() as HttpURLConnection
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "text/plain; charset=utf-8")
                connection.outputStream.use { it.write(file.readBytes()) }
                // Only a 2xx answer deletes the file; any other status keeps it for the next
                // start.
                if (connection.responseCode in 200..299) file.delete()
                connection.disconnect()
            } catch (e: Exception) {
                Log.w(TAG, "crash report not sent: ${file.name}", e)
                // One exception ends the whole pass, and the remaining reports stay on disk for
                // the next startReporting.
                return
            }
        }
    }

    companion object {
        private const val TAG = "CrashReportManager"
        private const val CHANNEL_ID = "crash_report"
        private const val NOTIFICATION_ID = 0x0C4A54

        /**
         * Created eagerly; getInstance always returns this one object, so configuration set
         * anywhere applies app-wide.
         */
        private val instance = CrashReportManager()

        @JvmStatic
        fun getInstance(): CrashReportManager = instance
    }
}
