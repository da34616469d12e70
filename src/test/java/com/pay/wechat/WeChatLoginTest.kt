/*
 * Drives the WeChat login screen and its backend call under Robolectric, against a local
 * BackendServer started before each test and stopped after it. The default style is checked click
 * by click: the agreement checkbox, whether WeChat is installed, the failing third-party login,
 * and then the agreement link. The red-envelope style logs in as soon as it opens and finishes on
 * failure. The model test calls WeChatLoginModel directly and flips the server's login flag, which
 * tearDown resets.
 */
package com.pay.wechat

import android.content.Intent
import android.content.pm.PackageInfo
import android.text.Spanned
import android.widget.TextView
import android.text.style.ClickableSpan
import com.liquid.capabl.idleUntil
import com.liquid.capabl.server.BackendServer
import com.liquid.capabl.startApp
import com.pay.wechat.activity.WeChatLoginActivity
import com.pay.wechat.bean.UserInfo
import com.pay.wechat.fragment.LoginFragment
import com.tools.base.R
import com.xm.ark.adcore.web.CommonWebViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.WeChatLoginModel

@RunWith(RobolectricTestRunner::class)
class WeChatLoginTest {

    private val app = startApp()
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer.start()
    }

    @After
    fun tearDown() {
        // The accepted flag is server-wide state, so it is reset here even when a test ends before
        // resetting it itself.
        BackendServer.setLoginAccepted(false)
        server.stop()
    }

    /**
     * Builds and fully sets up the activity with the given style extra; the style decides whether
     * login starts as soon as the page opens.
     */
    private fun open(style: Int) = Robolectric.buildActivity(WeChatLoginActivity::class.java,
        Intent(app, WeChatLoginActivity::class.java).putExtra("style", style)).setup().get()

    /**
     * Registers the WeChat package with the shadow package manager, so the installed check passes
     * from then on within the test.
     */
    private fun installWeChat() =
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })

    private fun lastToast(): String {
        // The condition is always met; the call is made only so queued main-thread work has had
        // its turn before the toast is read.
        idleUntil { true }
        // utilcode's toasts carry their text in their own view
        return ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message)!!.text.toString()
    }

    @Test
    fun loginPageNeedsTheAgreementAndWeChatThenSignsInThroughUmeng() {
        val page = open(WeChatLoginActivity.STYLE_DEFAULT)
        // The activity adds its LoginFragment under the tag "login"; this cast fails if that tag
        // changes.
        val login = page.supportFragmentManager.findFragmentByTag("login") as LoginFragment
        // The first click comes with the agreement unchecked, which shows that the agreement check
        // runs before the install check.
        login.binding.btnLogin.performClick()
        assertEquals("登录请阅读并同意用户协议", lastToast())

        login.binding.cbAgreement.isChecked = true
        login.binding.btnLogin.performClick()
        assertEquals(app.getString(R.string.toast_platform_not_install), lastToast())

        // WeChat is installed, but its SDK is not in this build: the Umeng stand-in's login fails.
        installWeChat()
        login.binding.btnLogin.performClick()
        assertEquals("出错了，请稍后再试", lastToast())
        // A failed login leaves the default page open, unlike the red-envelope style.
        assertFalse(page.isFinishing)

        val text = login.binding.tvAgreement.text as Spanned
        // Clicks the first clickable span in the agreement text, which starts the web page for the
        // user agreement.
        text.getSpans(0, text.length, ClickableSpan::class.java)[0].onClick(login.binding.tvAgreement)
        val agreement = shadowOf(page).nextStartedActivity
        assertEquals(CommonWebViewActivity::class.java.name, agreement.component?.className)
        // The agreement URL is built from the backend base URL given in the backend.url system
        // property.
        assertEquals(System.getProperty("backend.url") + "/page/agreement", agreement.getStringExtra("htmlUrl"))
    }

    @Test
    fun redEnvelopeStyleSignsInAtOnceAndClosesOnFailure() {
        // Without WeChat the activity finishes during setup and shows the not-installed toast.
        assertTrue(open(WeChatLoginActivity.STYLE_RED_ENVELOPE).isFinishing)
        assertEquals(app.getString(R.string.toast_platform_not_install), lastToast())

        installWeChat()
        // With WeChat present the login still fails, so the page closes with the withdraw-login
        // failure toast instead.
        assertTrue(open(WeChatLoginActivity.STYLE_RED_ENVELOPE).isFinishing)
        assertEquals(app.getString(R.string.toast_wechat_withdraw_login_fail), lastToast())
    }

    @Test
    fun backendRefusesTheSignInUntilATestAcceptsIt() {
        var answer: Any? = null
        // Both the success and the failure callback store into answer, so its type tells which one
        // fired: a String message or a UserInfo.
        val login = { WeChatLoginModel.weChatLogin("union", "uid", "icon", "Nick", { answer = it }, { answer = it }) }
        login()
        idleUntil { answer != null }
        // By default the server refuses with this message.
        assertEquals("not logged in", answer)

        answer = null
        BackendServer.setLoginAccepted(true)
        login()
        idleUntil { answer != null }
        val user = answer as UserInfo
        // Name and icon come back as they were sent, and the token is issued by the server.
        assertEquals("Nick" to "icon", user.name to user.iconUrl)
        assertTrue(user.token.isNotEmpty())
    }
}
