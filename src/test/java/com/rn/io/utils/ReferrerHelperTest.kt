/*
 * Checks that reportReferrer reads the referrer extra of the launching intent and stores its
 * authority, here the opener's package name, in preferences under key_referrer_authority.
 */
package com.rn.io.utils

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.obraren.tool.utils.PreferenceUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReferrerHelperTest {

    @Test
    fun theOpeningAppsAuthorityIsRecorded() {
        val intent = Intent().putExtra(Intent.EXTRA_REFERRER, Uri.parse("android-app://org.example.opener"))
        // The activity is only created, not set up, because reportReferrer needs nothing more than
        // its intent.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java, intent).get()

        ReferrerHelper.reportReferrer(activity)

        assertEquals("org.example.opener", PreferenceUtils.getString("key_referrer_authority", ""))
    }
}
