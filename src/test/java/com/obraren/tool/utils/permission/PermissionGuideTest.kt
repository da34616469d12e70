/*
 * Covers the permission guide. start launches PermissionGuideActivity from a host, and the guide
 * requests the given permissions, reports the result to the listener and finishes.
 * PermissionUtils.needsGuide decides whether the guide is needed: it becomes false once a
 * permission has been asked for or granted.
 */
package com.obraren.tool.utils.permission

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import com.rn.io.utils.PermissionUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionGuideTest {

    @Test
    fun guideAsksForThePermissionAndReportsTheDenial() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Set by the listener to the granted flag, all requested permissions, and the denied ones.
        var result: Triple<Boolean, List<String>, List<String>>? = null
        PermissionGuideActivity.start(host, "needs storage", object : PermissionGuideActivity.OnResultListener {
            override fun onResult(granted: Boolean, manifestPermissions: List<String>, deniedPermissions: List<String>) {
                result = Triple(granted, manifestPermissions, deniedPermissions)
            }
        }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)

        // start only launches the guide, so the test builds the started intent into an activity
        // itself.
        val intent = shadowOf(host).nextStartedActivity
        val guide = Robolectric.buildActivity(PermissionGuideActivity::class.java, intent).setup().get()
        val request = shadowOf(guide).lastRequestedPermission
        // Both permissions are requested together, in the order they were passed.
        assertEquals(listOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE), request.requestedPermissions.toList())

        // The grant results are fed in by hand: the first granted, the second denied.
        guide.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED))
        // Any denial makes granted false, and only the denied permission is listed.
        assertEquals(Triple(false, request.requestedPermissions.toList(), listOf(Manifest.permission.READ_EXTERNAL_STORAGE)), result)
        assertTrue(guide.isFinishing)
    }

    @Test
    fun guideIsNeededOnlyWhileMissingAndNotYetAsked() {
        val permission = Manifest.permission.CAMERA
        assertTrue(PermissionUtils.needsGuide(permission))
        PermissionUtils.markAsked(permission)
        // Having asked once is remembered, so the guide is no longer needed.
        assertFalse(PermissionUtils.needsGuide(permission))

        val other = Manifest.permission.RECORD_AUDIO
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(other)
        // A granted permission needs no guide even though it was never asked for.
        assertFalse(PermissionUtils.needsGuide(other))
    }
}
