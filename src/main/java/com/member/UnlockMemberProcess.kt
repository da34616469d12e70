/*
 * Runs an unlock flow gated on membership. start keeps the activity weakly along with a callback,
 * then asks MemberChecker about the user. A member gets the callback at once. A non-member is sent
 * to the membership web page when EnvironmentChecker.check() passes. Otherwise, or when the member
 * check fails, an unlock dialog appears; confirming it loads an ad, and after the ad closes a
 * finish dialog offers the callback. All state sits in this singleton's fields, so start must run
 * first, and a later start replaces the stored activity and callback.
 */
package com.member

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.GsonBuilder
import com.image.scanner.bean.ReportParams
import com.image.scanner.util.EventReporter
import com.member.dialog.UnLockFinishDialog
import com.member.dialog.UnlockResultDialog
import com.quavafen.scan.ScanStrings
import com.web.NormalWebViewActivity
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.adcore.ad.data.AdInfo
import com.xm.ark.adcore.ad.listener.SimpleAdListener
import com.xm.ark.base.common.ad.SceneAdRequest
import com.obraren.tool.router.RouterManager
import com.obraren.tool.utils.DelayUtils
import com.obraren.tool.utils.ReportUtils
import java.lang.ref.WeakReference
import unnamed.ActionCallback
import unnamed.EnvironmentChecker
import unnamed.MemberChecker
import unnamed.WebConfig

/**
 * UnlockMemberProcess - 解锁会员流程管理类
 */
object UnlockMemberProcess {

    // 状态常量
    private const val STATE_IDLE = 0
    /**
     * onAdShowed sets this value, and nothing in this object sets adStatus back to STATE_IDLE;
     * only setAdStatus from outside can change it again.
     */
    private const val STATE_SHOWN = 1

    // 当前Activity, held weakly so that a closed screen is not kept
    private var currentActivityRef: WeakReference<AppCompatActivity>? = null
    /**
     * Reading this gives null once the activity has been collected, and each assignment wraps the
     * new value in a fresh WeakReference.
     */
    private var currentActivity: AppCompatActivity?
        get() = currentActivityRef?.get()
        set(value) { currentActivityRef = WeakReference(value) }

    // 广告加载器
    private var adWorker: WeakReference<AdWorker>?= null

    // 自定义tag
    private val TAG = ScanStrings.decodeText("")

    // 结果回调
    private var resultCallBack: ActionCallback<Unit> = {}

    // 广告状态
    private var adStatus = STATE_IDLE

    /**
     * 设置广告状态
     */
    fun setAdStatus(status: Int) {
        // Lets callers overwrite the value that onAdShowed sets to STATE_SHOWN (1).
        adStatus = status
    }

    /**
     * 获取广告状态
     */
    fun getAdStatus(): Int = adStatus

    // 广告数据
    private var resultData = ""

    /**
     * 获取广告数据
     */
    fun getResultData(): String = resultData

    /**
     * 设置广告数据
     */
    fun setResultData(data: String) {
        // resultData stays empty until onAdShowed stores an encoded ad report, and this setter
        // lets callers replace or clear it.
        resultData = data
    }

    /**
     * 广告上报数据
     */
    private fun adReportOf(adData: AdInfo?): String {
        // A null ad yields an empty report instead of an encoding of empty fields.
        if (adData == null) {
            return ""
        }
        return reportEvent(
            adData.adPlatform, adData.adPosition, adData.adId, adData.adType.toString()
        )
    }

    /**
     * 创建上报
     */
    private fun reportEvent(
        adPlatform: String = "",
        adPosition: String = "",
        adId: String = "",
        adType: String = ""
    ): String {
        // The four ad fields go into ReportParams, which Gson then serialises with HTML escaping
        // disabled, so characters such as < or = stay literal in the JSON.
        val reportParams = ReportParams().apply {
            setAdPlatform(adPlatform)
            setAdPosition(adPosition)
            setAdId(adId)
            setAdType(adType)
        }
        // The JSON is encoded with a fixed string plus the routed service's key and IV; if
        // getService() returns null, toString() on the null result passes the text "null".
        return ReportUtils.getInstance().encode(
            GsonBuilder().disableHtmlEscaping().create().toJson(reportParams),
            ScanStrings.decodeText(""),
            RouterManager.getInstance().getService()?.getKey().toString(),
            RouterManager.getInstance().getService()?.getIv().toString()
        )
    }

    /**
     * 开始支持会员解锁
     */
    fun start(currentActivityWeakRef: WeakReference<AppCompatActivity>, callBack: ActionCallback<Unit>) {
        // If the referenced activity is already gone, start returns before storing anything, so
        // the stored callback and activity from any earlier run stay in place.
        currentActivity = if (currentActivityWeakRef.get() != null) {
            currentActivityWeakRef.get()
        } else {
            return
        }
        // The callback is stored before the member check, because every branch below reaches it
        // through resultCallBack.
        resultCallBack = callBack
        judgeMember()
    }

    /**
     * 判断是否是会员
     */
    private fun judgeMember() {
        MemberChecker.checkMember({ bean ->
            if (bean.isMember()) { // 会员 直接回调结果
                ScanStrings.decodeText("")
                ScanStrings.decodeText("")
                // A member skips the dialogs and the ad entirely.
                resultCallBack()
            } else if (EnvironmentChecker.check()) { // 打开会员页
                ScanStrings.decodeText("")
                ScanStrings.decodeText("")
                openWebPage()
            } else { // 展示解锁会员弹窗
                ScanStrings.decodeText("")
                ScanStrings.decodeText("")
                showUnlockDialog()
            }
        }, { code, message ->
            ScanStrings.decodeText("")
            ScanStrings.decodeText("") + code + ScanStrings.decodeText("") + message + ScanStrings.decodeText("")
            // A failed member check falls back to the same unlock dialog that a non-member gets
            // when the environment check does not pass.
            showUnlockDialog()
        })
    }

    /**
     * 加载广告
     */
    private fun loadAd() {
        val workerParams = AdWorkerParams()
        val sceneAdRequest = SceneAdRequest(ScanStrings.decodeText(""))
        // Only a weak reference to the new AdWorker is kept, and the listener reaches it through
        // adWorker?.get(), so each listener step is skipped once it has been collected.
        adWorker = WeakReference(AdWorker(currentActivity, sceneAdRequest, workerParams, UnlockAdListener()))
        // The load outcome arrives through UnlockAdListener, which drives the rest of the flow.
        adWorker?.get()?.load()
    }

    /**
     * 显示解锁完成弹窗
     */
    private fun showFinishDialog() {
        // Confirm completes the unlock through the stored callback, while cancel sends the user to
        // the membership page instead.
        UnLockFinishDialog(
            onConfirm = {
                resultCallBack()
            },
            onCancel = {
                openWebPage()
            }).show(currentActivity!!.supportFragmentManager, ScanStrings.decodeText(""))
    }

    /**
     * 打开会员页
     */
    private fun openWebPage() {
        ScanStrings.decodeText("")
        // The page URL is WebConfig's base URL plus a fixed suffix, and the two boolean extras are
        // set to false and true.
        val intent = Intent(currentActivity, NormalWebViewActivity::class.java)
        intent.putExtra(ScanStrings.decodeText(""), WebConfig.getBaseUrl() + ScanStrings.decodeText(""));
        intent.putExtra(ScanStrings.decodeText(""), false)
        intent.putExtra(ScanStrings.decodeText(""), true)
        currentActivity?.startActivity(intent)
    }

    /**
     * 展示解锁会员弹窗
     */
    private fun showUnlockDialog() {
        // Confirm starts the ad load and cancel opens the membership page, and each choice also
        // reports a tracking event.
        UnlockResultDialog(
            onConfirm = {
                ScanStrings.decodeText("")
                ScanStrings.decodeText("")
                loadAd()
                EventReporter.trackEvent(
                    ScanStrings.decodeText(""),
                    ScanStrings.decodeText(""),
                    ScanStrings.decodeText(""),
                    ScanStrings.decodeText(""),
                    ScanStrings.decodeText("")
                )
            },
            onCancel = {
                openWebPage()
                EventReporter.trackEvent(
                    ScanStrings.decodeText(""),
                    ScanStrings.decodeText(""),
                    ScanStrings.decodeText(""),
                    ScanStrings.decodeText(""),
                    ScanStrings.decodeText("")
                )
            }).show(currentActivity!!.supportFragmentManager, ScanStrings.decodeText(""))
    }

    /**
     * 广告监听
     */
    private class UnlockAdListener : SimpleAdListener() {
        /**
         * 广告加载成功
         */
        override fun onAdLoaded() {
            super.onAdLoaded()
            ScanStrings.decodeText("")
            ScanStrings.decodeText("")
            // The ad is shown on the stored activity as soon as it has loaded.
            adWorker?.get()?.show(currentActivity)
        }

        /**
         * 广告加载失败
         */
        override fun onAdFailed(s: String?) {
            super.onAdFailed(s)
            ScanStrings.decodeText("")
            // A load failure ends the flow here, with no dialog and no callback.
            ScanStrings.decodeText("") + s
        }

        /**
         * 广告展示成功
         */
        override fun onAdShowed() {
            super.onAdShowed()
            // Marks the ad as shown and stores the encoded report of the shown ad's platform,
            // position, id and type for getResultData.
            adStatus = STATE_SHOWN
            adWorker?.get()?.adInfo?.let { resultData = adReportOf(it) }
        }

        /**
         * 广告展示失败
         */
        override fun onAdShowFailed() {
            // A show failure also ends the flow without a callback.
            super.onAdShowFailed()
            ScanStrings.decodeText("")
            ScanStrings.decodeText("")
        }

        /**
         * 广告关闭
         */
        override fun onAdClosed() {
            super.onAdClosed()
            ScanStrings.decodeText("")
            ScanStrings.decodeText("")
            EventReporter.trackEvent(
                ScanStrings.decodeText(""),
                ScanStrings.decodeText(""),
                ScanStrings.decodeText(""),
                ScanStrings.decodeText(""),
                ScanStrings.decodeText("")
            )
            // After the close event is tracked, the finish dialog is scheduled with a delay of 500
            // rather than shown immediately.
            DelayUtils.runDelayed({
                showFinishDialogDelayed()
            }, 500)
        }

        /**
         * 展示解锁完成弹窗
         */
        private fun showFinishDialogDelayed() {
            // Reaches the enclosing object's showFinishDialog, which uses the stored activity and
            // callback.
            showFinishDialog()
        }
    }
}
