/*
 * Checks that the app info page keeps its details hidden until the accepted password is entered.
 * startApp prepares the application state the page reads, before the page is built.
 */
package com.obraren.module_info

import android.view.View
import com.liquid.capabl.startApp
import com.obraren.module_info.activity.AppInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AppInfoActivityTest {

    @Test
    fun infoStaysHiddenUntilThePasswordMatches() {
        startApp()
        val page = Robolectric.buildActivity(AppInfoActivity::class.java).setup().get()
        val binding = page.binding
        // Each wrong entry, including an empty one and one that differs only in its last
        // character, gets the same toast and leaves the info hidden.
        for (wrong in listOf("", "password", " PASSWORD_PLACEHOLDER-")) {
            binding.pwdEd.setText(wrong)
            binding.confirmBtn.performClick()
            assertEquals("Please enter the correct password", ShadowToast.getTextOfLatestToast())
            assertEquals(View.GONE, binding.appInfoLl.visibility)
        }

        // The code's own password, with the blanks around it that the check trims.
        binding.pwdEd.setText(" PASSWORD_PLACEHOLDER ")
        binding.confirmBtn.performClick()
        assertEquals(View.GONE, binding.loginLl.visibility)
        assertEquals(View.VISIBLE, binding.appInfoLl.visibility)
        // Blank lines are dropped before comparing, and both channel values are null in this run.
        assertEquals(listOf("apkChannel:null", "activityChannel:null", "isNatural:true", "是否审核状态:false"),
            binding.appInfoList.text.lines().filter { it.isNotEmpty() })
        // The device info starts with the phone id label, and the rest varies from device to
        // device.
        assertTrue(binding.deviceInfo.text.startsWith("phoneId:"))
    }
}
