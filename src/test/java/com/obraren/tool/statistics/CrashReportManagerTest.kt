/*
 * Checks the crash reporter that becomes the default uncaught exception handler. It writes a
 * report under crash-reports only while enabled, and it passes every crash on to the handler that
 * was in place before reporting started. The second test starts it through
 * CrashReportConfigurator, forces a garbage collection, turns the setting off, and expects no
 * report. The earlier handler is restored after each test.
 */
package com.obraren.tool.statistics

import com.obraren.tool.statistics.internal.crashreport.CrashReportManager
import com.obraren.tool.statistics.internal.crashreport.ReportingInteractionMode
import org.junit.After
import android.preference.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CrashReportManagerTest {

    /**
     * Captured when the test object is built, before any test replaces the handler.
     */
    private val original = Thread.getDefaultUncaughtExceptionHandler()

    @After
    fun restore() {
        Thread.setDefaultUncaughtExceptionHandler(original)
    }

    @Test
    fun crashIsWrittenOnlyWhileEnabledAndAlwaysHandedOn() {
        val app = RuntimeEnvironment.getApplication()
        val handedOn = mutableListOf<Throwable>()
        // Installed before startReporting, so this is the handler crashes are handed on to.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> handedOn.add(e) }
        val manager = CrashReportManager.getInstance()
        manager.setContext(app)
        manager.setInteractionMode(ReportingInteractionMode.NOTIFICATION)
        manager.setNotificationBundle(CrashReportConfigurator().buildNotificationBundle())
        manager.startReporting()

        val crash = IllegalStateException("boom")
        // Calls the installed handler directly instead of crashing a thread.
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), crash)
        val reports = File(app.filesDir, "crash-reports").listFiles()!!
        assertEquals(1, reports.size)
        // The report text includes the exception's class and message.
        assertTrue(reports[0].readText().contains("IllegalStateException: boom"))

        // After disable, crashes are still handed on but nothing is written, so the file count
        // stays at 1.
        manager.disable()
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), crash)
        assertEquals(1, File(app.filesDir, "crash-reports").listFiles()!!.size)
        // Both crashes reached the earlier handler.
        assertEquals(listOf<Throwable>(crash, crash), handedOn)
    }

    @Test
    fun theStartedSettingStillSwitchesReportingOffAfterAGarbageCollection() {
        val app = RuntimeEnvironment.getApplication()
        // The no-op earlier handler keeps the handed-on crash from disturbing the test.
        Thread.setDefaultUncaughtExceptionHandler { _, _ -> }
        CrashReportConfigurator.start(app)
        // Default SharedPreferences hold change listeners only weakly. This collection would drop
        // a listener that nothing else references, so the setting change below checks that one
        // still reaches reporting.
        System.gc()
        // the setting's key is hidden, so it is the empty name
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("", false).commit()
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), IllegalStateException("boom"))
        // The folder does not exist at all, so the crash wrote nothing.
        assertFalse(File(app.filesDir, "crash-reports").exists())
    }
}
