/*
 * Exposes native actions to JavaScript in a web page through a dsbridge bridge. Each
 * @JavascriptInterface method takes the page's JSON argument, and the methods that answer do so
 * through a CompletionHandler with a JSON string. Methods that wrap their work in mActivity?.let
 * do nothing once destroy() has cleared the activity. Ordering goes through PayHelper and then
 * handleComplete, which posts the reply on the UI thread. The scan flow checks permissions, shows
 * ScanPermissionDialog when needed and requests permissions with RxPermissions. The image path has
 * downloadImage fetch a file with Glide and then saveToAlbum copy it into DCIM.
 */
package com.tools.base.web

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import android.webkit.JavascriptInterface
import androidx.annotation.Keep
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.google.gson.Gson
import com.zenberix.dialog.ScanPermissionDialog
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import com.xm.ark.base.services.function.FunctionInnerBuy
import com.xm.ark.encode.EncodeUtils
import com.xm.ark.support.functions.FunctionEntrance
import com.obraren.tool.utils.DelayUtils
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import org.json.JSONException
import org.json.JSONObject
import com.bumptech.glide.request.target.Target as GlideTarget
import unnamed.PayHelper
import wendu.dsbridge.CompletionHandler
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

@Keep
class CustomWebInterface(var mActivity: Activity? = null) {

    /**
     * ORDER_RESULT_* values go into the "code" field written by handleComplete, and PAY_MODE_*
     * values are the ones accepted in the page's "payMode" field.
     */
    companion object {
        const val ORDER_RESULT_SUCCESS = 200
        const val ORDER_RESULT_FAIL = 0
        const val PAY_MODE_WECHAT = 1
        const val PAY_MODE_ALIPAY = 2
    }

    /**
     * Both permissions are checked and requested together before the scanner opens.
     */
    private val scanPermissions = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    /**
     * Both Glide listener callbacks in downloadImage reset this to false, whether the download
     * succeeds or fails.
     */
    private val isDownload = AtomicBoolean(false)

    /**
     * 跳转首页
     */
    @JavascriptInterface
    fun goMainPage(data: JSONObject?, callBackFunc: CompletionHandler) {
        // Nothing is sent back through callBackFunc, so the page gets no reply from this call.
        LogUtils.e("deactivatingAccount", "接收到页端方法：跳转首页")
        ARouter.getInstance().build("/main/MainPage")
                .withInt("tabId", 0)
                .navigation()
    }

    /**
     * 隐私政策
     */
    @JavascriptInterface
    @Throws(JSONException::class)
    fun openPrivacyPage(data: JSONObject?, callBackFunc: CompletionHandler?) {
        // mActivity is passed as it is, so after destroy() the launcher receives null.
        FunctionEntrance.launchPolicyPage(mActivity)
    }

    /**
     * 隐私与安全页面
     */
    @JavascriptInterface
    fun openPrivacySecurityPage(data: JSONObject?, callBackFunc: CompletionHandler?) {
        FunctionEntrance.launchSettingActivity(mActivity, null)
    }

    /**
     * 用户反馈
     */
    @JavascriptInterface
    fun userFeedback(data: JSONObject?, callBackFunc: CompletionHandler?) {
        FunctionEntrance.launchUserFeedBackActivity(mActivity)
    }

    /**
     * 跳设置页
     */
    @JavascriptInterface
    fun goSettingPage(data: JSONObject?, callBackFunc: CompletionHandler?) {
        // Unlike openPrivacySecurityPage, this skips the launch when mActivity is null.
        mActivity?.let {
            FunctionEntrance.launchSettingActivity(it, null)
        }
    }

    /**
     * 返回 markId
     */
    @JavascriptInterface
    @Throws(JSONException::class)
    fun getWechatMsg(data: JSONObject?, callBackFunc: CompletionHandler) {
        // The reply has the form {"markId": value}, with the value taken from
        // PayHelper.getMarkId().
        val result = JSONObject()
        result.put("markId", PayHelper.getMarkId())
        callBackFunc.complete(result.toString())
    }

    /**
     * 打开扫一扫
     */
    @JavascriptInterface
    fun goToScanCamera(data: JSONObject?) {
        // This method takes no handler, so the page gets no reply. The work is posted to the UI
        // thread because bridge calls arrive off the main thread and the branches below show a
        // dialog.
        DelayUtils.runInUiThread {
            val scanType = data?.optString("scanType")
            // optString returns "" for a missing key, so an absent or empty scanType ends the call
            // silently.
            if (scanType.isNullOrEmpty()) return@runInUiThread
            mActivity?.let {
                // The scanner opens directly only when both permissions are granted and neither
                // one reports that a rationale should be shown. Any other state goes through the
                // dialog first.
                if (isAllScanCameraPermissionGranted() && !isScanCameraPermissionDontAskAgain()) {
                    ARouter.getInstance()
                            .build("/scanner/ScanCameraActivity")
                            .withString("scanType", scanType)
                            .navigation()
                } else {
                    ScanPermissionDialog(it, object : ScanPermissionDialog.PermissionConfirmListener {
                        override fun onPermissionConfirm() {
                            // RxPermissions needs a FragmentActivity, so mActivity is cast here,
                            // and an activity of any other type would throw at this point.
                            RxPermissions(mActivity as FragmentActivity)
                                    .requestEachCombined(*scanPermissions)
                                    .subscribe(object : Observer<Permission> {
                                        override fun onSubscribe(d: Disposable) {
                                        }

                                        // When the combined result is denied, nothing happens and
                                        // the page is not told.
                                        override fun onNext(permission: Permission) {
                                            if (permission.granted) {
                                                ARouter.getInstance()
                                                        .build("/scanner/ScanCameraActivity")
                                                        .withString("scanType", scanType)
                                                        .navigation()
                                            }
                                        }

                                        override fun onError(e: Throwable) {}

                                        override fun onComplete() {}

                                    })
                        }
                    }).show()
                }
            }
        }
    }

    /**
     * Returns false at the first permission that is not granted. If mActivity is null, every check
     * is skipped and the result is true.
     */
    private fun isAllScanCameraPermissionGranted(): Boolean {
        for (permission in scanPermissions) {
            mActivity?.let {
                if (ContextCompat.checkSelfPermission(it, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * Returns true as soon as any permission should show a rationale. If mActivity is null, the
     * result is false.
     */
    private fun isScanCameraPermissionDontAskAgain(): Boolean {
        for (permission in scanPermissions) {
            mActivity?.let {
                if (ActivityCompat.shouldShowRequestPermissionRationale(it, permission)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 跳转到用户协议页面
     */
    @JavascriptInterface
    fun openUserAgreement(data: JSONObject?, callBackFunc: CompletionHandler?) {
        FunctionEntrance.launchAgreementPage(mActivity)
    }

    /**
     * 解密安卓的公钥加密字符
     */
    @JavascriptInterface
    @Throws(JSONException::class)
    fun decryptPublicAes(data: JSONObject?, callBackFunc: CompletionHandler) {
        LogUtils.e("deactivatingAccount", "接收到页端方法：解密数据")
        val status = JSONObject()
        // A null argument gets the reply {"status":0} instead of a decryption result.
        if (data == null) {
            try {
                status.put("status", 0)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            callBackFunc.complete(status.toString())
            return
        }
        // A missing "decryptData" becomes "" before it reaches EncodeUtils. The decrypted string
        // is sent back as it is, without a JSON wrapper.
        callBackFunc.complete(EncodeUtils.decryptByPublic(data.optString("decryptData")))
    }

    /**
     * 检查是否安装微信
     */
    @JavascriptInterface
    @Throws(JSONException::class)
    fun checkHasInstallWechat(data: JSONObject?, callBackFunc: CompletionHandler) {
        // The reply has the form {"has_install_wechat": true or false}. If mActivity is null, no
        // reply is sent.
        mActivity?.let {
            val result = JSONObject();
            result.put("has_install_wechat", PayHelper.isWechatInstalled(it));
            callBackFunc.complete(result.toString());
        }
    }

    /**
     * Reads "num", "commodityId" and "payMode" with getters that throw JSONException when a key is
     * missing or has the wrong type, and the catch below turns that into a failure reply. For
     * example, {"num":1,"commodityId":"x","payMode":2} places a PAY_MODE_ALIPAY order for one
     * unit.
     */
    @JavascriptInterface
    fun orderWithCommodity(data: JSONObject, callBackFunc: CompletionHandler?) {
        try {
            mActivity?.let { activity ->
                val num = data.getInt("num")
                val commodityId = data.getString("commodityId")
                val payMode = data.getInt("payMode")
                val commodityInfo = FunctionInnerBuy.OrderConfig()
                commodityInfo.setCommodityNum(num)
                commodityInfo.setCommodityID(commodityId)
                val realPayMode: Int
                // A mode of 1 also needs the payment app to be installed, 2 is accepted as it is,
                // and any other value fails. Because let is inline, each return here leaves
                // orderWithCommodity itself.
                when (payMode) {
                    PAY_MODE_WECHAT -> {
                        if (!PayHelper.isWechatInstalled(activity)) {
                            handleComplete(ORDER_RESULT_FAIL, "失败", "", callBackFunc)
                            ToastUtils.showShort("微信未安装")
                            return;
                        } else {
                            realPayMode = PAY_MODE_WECHAT
                        }
                    }
                    PAY_MODE_ALIPAY -> {
                        realPayMode = PAY_MODE_ALIPAY
                    }
                    else -> {
                        handleComplete(ORDER_RESULT_FAIL, "失败", "", callBackFunc)
                        ToastUtils.showShort("未知的支付方式")
                        return;
                    }
                }
                // On success, the order state is refreshed and the reply is code 200 with the
                // Gson-serialized result in "data". On failure, the reply is code 0 and the
                // result's message is shown as a toast.
                PayHelper.placeOrder(activity, commodityInfo, realPayMode, { result ->
                    PayHelper.refreshAfterOrder({}, {});
                    val json = Gson().toJson(result)
                    handleComplete(ORDER_RESULT_SUCCESS, "成功", json, callBackFunc)
                }, { result ->
                    val json = Gson().toJson(result)
                    handleComplete(ORDER_RESULT_FAIL, "失败", json, callBackFunc)
                    ToastUtils.showShort(result.message)
                })
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            // Malformed input fails with an empty "data" field.
            handleComplete(ORDER_RESULT_FAIL, "失败", "", callBackFunc)
            ToastUtils.showShort("未知错误")
        }
    }

    /**
     * Builds {"code", "message", "data"}, where "data" is JSON text stored as a string, so the
     * page must parse it a second time. The reply is posted to the UI thread because the order
     * callbacks may arrive on any thread.
     */
    private fun handleComplete(code: Int, message: String, data: String, callBackFunc: CompletionHandler?) {
        DelayUtils.runInUiThread {
            val result = JSONObject()
            result.put("code", code)
            result.put("message", message)
            result.put("data", data)
            callBackFunc?.complete(result.toString())
        }
    }

    /**
     * Releases the activity reference. Later calls that are guarded by mActivity?.let become
     * no-ops.
     */
    fun destroy() {
        mActivity = null
    }


    /**
     * asFile makes Glide download into a local file, and submit starts the load in the background.
     * Each listener returns false, so Glide goes on with its normal handling after the callback.
     */
    private fun downloadImage(url: String) {
        mActivity?.let {
            Glide.with(it)
                    .asFile()
                    .load(url)
                    .listener(object : RequestListener<File> {
                        override fun onLoadFailed(e: GlideException?, model: Any?, target: GlideTarget<File>?, isFirstResource: Boolean): Boolean {
                            isDownload.set(false)
                            ToastUtils.showLong("图片下载失败")
                            return false
                        }

                        override fun onResourceReady(resource: File?, model: Any?, target: GlideTarget<File>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                            isDownload.set(false)
                            // A null resource gives an empty path, which is reported as a failed
                            // download.
                            val filePath = resource?.absolutePath ?: ""
                            if (TextUtils.isEmpty(filePath)) {
                                ToastUtils.showLong("图片下载失败")
                                return false
                            }
                            saveToAlbum(filePath)
                            return false
                        }
                    })
                    .submit()
        }
    }

    private fun saveToAlbum(srcPath: String) {
        val dirPath = PathUtils.getExternalDcimPath()
        // The name comes from the current time in milliseconds, and the .png extension is used
        // whatever the source format.
        val destFile = File(dirPath, "content_" + System.currentTimeMillis() + ".png")
        // FileUtils.copy returns false when the copy fails, and that leads to the failure toast.
        val isSaveSucc = FileUtils.copy(srcPath, destFile.absolutePath)
        if (isSaveSucc) {
            // A media-scanner broadcast for the file URI lets the gallery index the new image.
            val scanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + destFile.absolutePath))
            mActivity?.sendBroadcast(scanIntent)
            ToastUtils.showShort("图片保存到相册成功")
        } else {
            ToastUtils.showShort("图片保存到相册失败")
        }
    }

}
