/*
 * Checks the ad SDK's start-up in a Robolectric application. Each test begins in a process where
 * the SDK has not started, runs AdSdk.init, then looks at what AdSdkEntry holds afterwards. Three
 * things are covered: the state init leaves behind, the signed request head built from the
 * device's android id, and status events posted to the default EventBus.
 */
package com.xm.ark.adcore.core

import android.app.Activity
import android.provider.Settings
import com.liulishuo.filedownloader.util.FileDownloadHelper
import com.quavafen.scan.scenead.SceneAdListener
import com.xm.ark.adcore.utils.ap.PolicyStore
import com.xm.ark.encode.EncodeUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AdSdk
import unnamed.StatusEvent

@RunWith(RobolectricTestRunner::class)
class AdSdkEntryTest {
    private val app = RuntimeEnvironment.getApplication()
    private val events = mutableListOf<StatusEvent>()

    @Before
    fun startInFreshProcess() {
        // A new process: the SDK has not started in this application yet.
        AdSdkEntry::class.java.getDeclaredField("sdkInitialized").apply { isAccessible = true }.setBoolean(null, false)
        // Robolectric's settings start without this id; the fixed value lets the later checks
        // compare deviceid and the encoded header against it.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3")
        AdSdk.init(app, SceneAdListener())
    }

    @Test
    fun appStartRunsTheSdkStartToItsEnd() {
        assertTrue(AdSdkEntry.isSdkInitialized())
        assertSame(app, AdSdkEntry.getApplication())
        assertTrue(AdSdkEntry.getSceneAdParams().gotoLoginHandler is SceneAdListener)
        assertSame(app, FileDownloadHelper.getAppContext())
        assertTrue(PolicyStore.getFirstLaunchTime(app) > 0)
        // setup() drives the activity through create, start and resume, and AdSdkEntry must then
        // report this instance as the current activity.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertSame(activity, AdSdkEntry.getCurrentActivity())
    }

    @Test
    fun requestHeadIsBuiltAndSigned() {
        val head = JSONObject(AdSdkEntry.buildHeadJson(app))
        assertEquals("a1b2c3", head.getString("deviceid"))
        // The timestamp and the signature go under hidden keys: the signature is the one left.
        assertTrue(head.getString("").matches(Regex("[0-9a-f]{64}")))
        // The request header's hidden keys hold the android id, encoded last.
        assertEquals(EncodeUtils.encode("a1b2c3"), AdSdkEntry.getRequestHeader().getString(""))
    }

    @Test
    fun statusEventReachesEventBus() {
        // Delivery happens inside postStatusEvent, since a @Subscribe method with the default
        // thread mode runs on the posting thread. Unregistering in finally keeps this instance
        // from hearing events posted by other tests.
        EventBus.getDefault().register(this)
        try {
            AdSdkEntry.postStatusEvent("AppWeChatLogin", "cancelled")
        } finally {
            EventBus.getDefault().unregister(this)
        }
        // single() fails on zero events or on several, so exactly one post is checked.
        assertEquals("AppWeChatLogin", events.single().data.state)
        assertEquals("cancelled", events.single().data.desc)
    }

    @Subscribe
    fun onStatus(event: StatusEvent) {
        events.add(event)
    }
}
