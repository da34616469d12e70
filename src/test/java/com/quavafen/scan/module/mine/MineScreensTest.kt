/*
 * Exercises the Mine tab and the About screen, with a local BackendServer started and stopped
 * around each test. The tab test waits until the member state has loaded and the ad container is
 * visible. It then clicks three rows and checks, in order, the activities they start. The About
 * test checks both titles, the countdown toasts shown by repeated taps on the app name, the
 * privacy link and the back button.
 */
package com.quavafen.scan.module.mine

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.exception.HandlerException
import com.liquid.capabl.idleUntil
import com.liquid.capabl.server.BackendServer
import com.liquid.capabl.startApp
import com.obraren.tool.base.databinding.LayoutTitlebarBinding
import com.pay.wechat.activity.WeChatLoginActivity
import com.quavafen.scan.R
import com.quavafen.scan.module.mine.activity.ActivityAboutUs
import com.web.NormalWebViewActivity
import com.xm.ark.adcore.web.CommonWebViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.MemberManager

@RunWith(RobolectricTestRunner::class)
class MineScreensTest {

    private val app = startApp()
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer.start()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun mineTabLoadsMemberStateAndBannerAndOpensItsPages() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val mine = MineFragment.newInstance()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, mine).commitNow()
        // Both conditions are awaited because member state and the banner load separately; a fresh
        // user comes back as a non-member.
        idleUntil { MemberManager.instance.currentMember != null && mine.binding.adContainer.visibility == View.VISIBLE }
        assertFalse(MemberManager.instance.isMember())

        mine.binding.suggestionLayout.performClick()
        mine.binding.serviceLayout.performClick()
        mine.binding.memberLayout.performClick()
        // nextStartedActivity hands back one started intent per call and null once none are left,
        // which ends the sequence; the class names therefore come out in click order.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className }.toList()
        assertEquals(listOf(NormalWebViewActivity::class.java.name, WeChatLoginActivity::class.java.name,
            CommonWebViewActivity::class.java.name), started)
    }

    @Test
    fun aboutShowsNameAndCountsTitleTapsDown() {
        val about = Robolectric.buildActivity(ActivityAboutUs::class.java).setup().get()
        val titleBar: LayoutTitlebarBinding = about.binding.titleBarBinding
        assertEquals(about.getString(R.string.app_name), about.binding.titleView.text)
        assertEquals(about.getString(R.string.setting_about_us), titleBar.tvTitle.text)

        // Records each tap's latest toast text, which is null while no toast has been shown yet.
        val toasts = (1..7).map {
            about.binding.titleView.performClick()
            ShadowToast.getTextOfLatestToast()
        }
        // Traced: taps 1 to 4 show nothing, and taps 5, 6 and 7 show the counts 3, 2 and 1.
        assertEquals(List(4) { null } + listOf(3, 2, 1).map { about.getString(R.string.show_channel_count, it) }, toasts)
        // the eighth tap opens the channel page, whose route is hidden ("" is no path)
        assertThrows(HandlerException::class.java) { about.binding.titleView.performClick() }

        // The privacy link opens the SDK's web activity.
        about.findViewById<View>(R.id.tv_privacy_policy)!!.performClick()
        assertEquals(CommonWebViewActivity::class.java.name, shadowOf(about).nextStartedActivity.component?.className)
        // The title bar's back image finishes the screen.
        titleBar.imgBack.performClick()
        assertTrue(about.isFinishing)
    }
}
