/*
 * Checks that the welfare tab and the plain web tab both embed the SDK web fragment, load the URL
 * put in their arguments and attach the JS bridge. The shared helper hosts each tab in a bare
 * FragmentActivity, waits for the tab's child fragment and reads the WebView out of it. It then
 * checks back handling: the tab consumes a back press only when the page can go back.
 */
package com.quavafen.scan.module.fuli

import android.os.Bundle
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.liquid.capabl.idleUntil
import com.liquid.capabl.startApp
import com.obraren.tool.base.fragment.AbstractFragment
import com.quavafen.scan.R
import com.quavafen.scan.ScanStrings
import com.tools.base.web.CustomWebInterface
import com.xm.ark.adcore.web.SceneSdkWebView
import com.xm.ark.adcore.web.SceneWebFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WelfareTabTest {

    /** The tab shows the URL it is handed in the SDK's web page, with the JS bridge on it. */
    private fun showsTheTabUrl(tab: AbstractFragment<*>) {
        startApp()
        val url = "https://example.invalid/welfare"
        // MainViewModel.createFragments hands the tab's URL under its (hidden) argument key.
        tab.arguments = Bundle().apply { putString(ScanStrings.decodeText(""), url) }
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        // The child web fragment is added after the tab's own commit, so the test waits for it
        // instead of reading the fragments right away.
        idleUntil { tab.childFragmentManager.fragments.isNotEmpty() }
        val web = tab.childFragmentManager.fragments.single() as SceneWebFragment
        // The actual WebView is taken from the SDK wrapper view inside the child fragment's
        // layout.
        val page = (web.findViewById(R.id.sign_fuli_webview) as SceneSdkWebView).webView
        assertEquals(url, shadowOf(page).lastLoadedUrl)
        assertTrue(shadowOf(page).getJavascriptInterface("CustomWebInterface") is CustomWebInterface)

        // With no history the tab reports the back press as not handled, which leaves it to the
        // host.
        assertFalse(tab.onBackPressed())
        shadowOf(page).setCanGoBack(true)
        assertTrue(tab.onBackPressed())
    }

    @Test
    fun welfareTabShowsItsPage() = showsTheTabUrl(FuLiFragment())

    @Test
    fun webTabShowsItsPage() = showsTheTabUrl(SceneSdkWebFragment())
}
