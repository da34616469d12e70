/*
 * Checks the base statistics parameters. RecordingRequest keeps a copy of every put while still
 * passing it on to the real request. The recorded values are compared with the device id, the app
 * version, the screen size and fixed SDK values. Generated ids must be 32 lower-case hex
 * characters and differ between calls.
 */
package unnamed

import android.provider.Settings
import com.xm.ark.content.base.network.stat.ContentStatistics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StatisticsParamsTest {

    private class RecordingRequest : ContentStatistics.ContentStatisticsRequest() {
        val values = HashMap<String, Any?>()

        override fun put(key: String, value: Any?): ContentStatistics.ContentStatisticsRequest {
            values[key] = value
            return super.put(key, value)
        }
    }

    @Test
    fun baseParamsComeFromTheDeviceTheAppAndTheSdkConfig() {
        val app = RuntimeEnvironment.getApplication()
        // The android id set here must come back as device_id.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3")
        val request = RecordingRequest()

        StatisticsParams.fillBaseParams(request)

        val metrics = app.resources.displayMetrics
        assertEquals("a1b2c3", request.values["device_id"])
        // user_location is filled with an empty string rather than left out.
        assertEquals("", request.values["user_location"])
        assertEquals(220, request.values["sdk_version"])
        assertEquals(app.packageManager.getPackageInfo(app.packageName, 0).versionName, request.values["app_version_name"])
        // The screen size is taken from the application's display metrics, in pixels.
        assertEquals(metrics.widthPixels, request.values["xm_screen_width"])
        assertEquals(metrics.heightPixels, request.values["xm_screen_height"])

        val id = StatisticsParams.generateUniqueId()
        assertTrue(id.matches(Regex("[0-9a-f]{32}")))
        // Two consecutive ids must differ.
        assertNotEquals(id, StatisticsParams.generateUniqueId())
    }
}
