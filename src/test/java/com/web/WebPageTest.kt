/*
 * Opens NormalWebViewActivity on a given URL and drives the CustomWebInterface bridge attached to
 * its web view, with a local BackendServer around each test. openPage checks the URL that was
 * actually loaded and returns the activity together with its bridge. Every bridge answer goes
 * through one CompletionHandler into answers, so the assertions read answers in call order. The
 * tests cover the close listener, the mark, install and decryption answers, ordering against the
 * server's paid flag, and the scan-camera flow through its permission dialog.
 */
package com.web

import android.Manifest
import android.app.Activity
import com.image.scanner.ScanCameraActivity
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.widget.TextView
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import com.liquid.capabl.idleUntil
import com.liquid.capabl.server.BackendServer
import com.liquid.capabl.startApp
import com.obraren.tool.network.NetworkConfig
import com.tools.base.R
import com.tools.base.web.CustomWebInterface
import com.xm.ark.adcore.ad.view.CommonPullToRefreshWebView
import com.zenberix.dialog.ScanPermissionDialog
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import wendu.dsbridge.CompletionHandler

@RunWith(RobolectricTestRunner::class)
class WebPageTest {

    private val app = startApp()
    private lateinit var server: BackendServer
    private val answers = mutableListOf<String>()
    /**
     * Stores the string form of each answer; the tests compare these strings or parse them as
     * JSON.
     */
    private val handler = CompletionHandler { answers.add(it.toString()) }

    @Before
    fun setUp() {
        server = BackendServer.start()
    }

    @After
    fun tearDown() {
        // The paid flag is server-wide, so it is reset for the next test.
        BackendServer.setPaid(false)
        server.stop()
    }

    private fun openPage(url: String): Pair<Activity, CustomWebInterface> {
        val intent = Intent(app, NormalWebViewActivity::class.java).putExtra("htmlUrl", url)
        val page = Robolectric.buildActivity(NormalWebViewActivity::class.java, intent).setup().get()
        // The pull-to-refresh wrapper holds the actual WebView as its refreshable view.
        val webView = page.findViewById<CommonPullToRefreshWebView>(com.xm.ark.R.id.webView)!!.refreshableView
        assertEquals(url, shadowOf(webView as android.webkit.WebView).lastLoadedUrl)
        // The bridge is fetched by its JS name; the cast fails if some other object is registered
        // under that name.
        return page to shadowOf(webView).getJavascriptInterface("CustomWebInterface") as CustomWebInterface
    }

    @Test
    fun pageLoadsWithTheBridgeAndClosingItCallsTheCloseListener() {
        var closed = 0
        NormalWebViewActivity.setCloseListener(object : WebPageCloseListener {
            override fun onClose() {
                closed++
            }
        })
        val (page, _) = openPage(System.getProperty("backend.url") + "/page/member")
        // Finishing the page calls the listener exactly once.
        page.finish()
        assertEquals(1, closed)
        // the listener is used up: a later page closes without it
        openPage("about:blank").first.finish()
        assertEquals(1, closed)
    }

    @Test
    fun bridgeAnswersMarkWechatAndDecryption() {
        val (page, bridge) = openPage("about:blank")
        // The mark answer echoes the network token set here.
        NetworkConfig.setToken("token-1")
        bridge.getWechatMsg(null, handler)
        // Asked before and after the WeChat package is installed, so the two answers differ.
        bridge.checkHasInstallWechat(null, handler)
        shadowOf(page.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        bridge.checkHasInstallWechat(null, handler)
        // A missing payload answers with status 0, while a payload's decryptData comes back here
        // as it was sent.
        bridge.decryptPublicAes(null, handler)
        bridge.decryptPublicAes(JSONObject().put("decryptData", "text"), handler)
        assertEquals(listOf("{\"markId\":\"token-1\"}", "{\"has_install_wechat\":false}",
            "{\"has_install_wechat\":true}", "{\"status\":0}", "text"), answers)
    }

    @Test
    fun orderIsUnpaidUntilTheBillingStandInSaysPaid() {
        val (_, bridge) = openPage("about:blank")
        // The same order object is reused with its payMode overwritten each time, and the string
        // round trip gives each call its own copy.
        val order = JSONObject().put("num", 1).put("commodityId", "vip-year")
        bridge.orderWithCommodity(JSONObject(order.put("payMode", 2).toString()), handler)
        // Ordering answers only after the backend call, hence the wait.
        idleUntil { answers.size == 1 }
        assertEquals(0, JSONObject(answers[0]).getInt("code"))
        // An unpaid order answers with code 0 and an unpaid status.
        assertTrue(answers[0].contains("unpaid"))

        BackendServer.setPaid(true)
        bridge.orderWithCommodity(JSONObject(order.put("payMode", 2).toString()), handler)
        idleUntil { answers.size == 2 }
        // Once the server reports the order as paid, the code is 200.
        assertEquals(200, JSONObject(answers[1]).getInt("code"))

        // WeChat pay needs WeChat; an unknown pay mode is refused; neither reaches the backend.
        bridge.orderWithCommodity(JSONObject(order.put("payMode", 1).toString()), handler)
        bridge.orderWithCommodity(JSONObject(order.put("payMode", 7).toString()), handler)
        // Both refusals answer at once with code 0, so no wait is needed.
        assertEquals(listOf(0, 0), answers.drop(2).map { JSONObject(it).getInt("code") })
    }

    @Test
    fun scanCameraAsksForPermissionsAfterTheDialogThenOpensTheScanner() {
        val (page, bridge) = openPage("about:blank")
        // a page that names no scan type opens nothing
        bridge.goToScanCamera(JSONObject())
        // No dialog appears when scanType is missing.
        assertEquals(null, ShadowDialog.getLatestDialog())
        // Registers the scanner route by hand so ARouter can resolve it to ScanCameraActivity
        // within this test.
        ARouter.getInstance().addRouteGroup { atlas ->
            atlas["/scanner/ScanCameraActivity"] = RouteMeta.build(RouteType.ACTIVITY, ScanCameraActivity::class.java,
                "/scanner/ScanCameraActivity", "scanner", null, -1, Int.MIN_VALUE)
        }
        bridge.goToScanCamera(JSONObject().put("scanType", "text"))
        val dialog = ShadowDialog.getLatestDialog() as ScanPermissionDialog
        // Confirming the dialog is what triggers the permission request.
        dialog.findViewById<TextView>(R.id.tv_permission_confirm)!!.performClick()

        val request = shadowOf(page).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE),
            request.requestedPermissions.toList())
        // Grants both permissions and reports the result back to the page, which then opens the
        // scanner.
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        page.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(2) { PackageManager.PERMISSION_GRANTED })
        // Other activities may start as well, so only the scanner intents are kept; each one
        // carries the scan type as it was sent.
        val scanners = generateSequence { shadowOf(app).nextStartedActivity }
            .filter { it.component?.className == ScanCameraActivity::class.java.name }.toList()
        assertEquals(listOf("text"), scanners.map { it.getStringExtra("scanType") })
    }
}
