/*
 * Drives WeChat login and logout through the UMeng SDK. loginWithWeChat checks that WeChat is
 * installed, fetches the platform profile and passes the returned map to parseUserInfo, which
 * exchanges it through WeChatLoginModel for a UserInfo. On success the token is stored, announced
 * on MessageBus and then handed to the caller. logoutWeChat calls back only once the UMeng
 * authorization is deleted.
 */
package com.pay.wechat.vm

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import com.pay.wechat.bean.UserInfo
import com.tools.base.utils.ContextHolder
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.xm.ark.base.utils.toast.ToastUtils
import com.obraren.tool.core.bus.MessageBus
import com.obraren.tool.network.NetworkConfig
import com.obraren.tool.utils.DelayUtils
import com.obraren.tool.utils.PrefsUtils
import unnamed.WeChatLoginModel

class WeChatLoginViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * 执行空闲任务
     */
    fun runIdleTask() {
        DelayUtils.post {
        }
    }

    /**
     * 微信登录
     */
    fun loginWithWeChat(activity: Activity, loginSuccess: (UserInfo) -> Unit, loginError: (String) -> Unit) {
        val umShareAPI = UMShareAPI.get(activity)
        // When WeChat is not installed only a toast is shown and neither loginSuccess nor
        // loginError is invoked, so callers must not wait on a callback in that case.
        val isInstall = umShareAPI.isInstall(activity, SHARE_MEDIA.WEIXIN)
        if (isInstall) {
            umShareAPI.getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, object : UMAuthListener {
                override fun onStart(medium: SHARE_MEDIA?) {}

                override fun onComplete(medium: SHARE_MEDIA?, code: Int, data: MutableMap<String, String>?) {
                    if (data != null) {
                        parseUserInfo(data, loginSuccess, loginError)
                    } else {
                        loginError("微信登录失败,data为空")
                    }
                }

                override fun onCancel(medium: SHARE_MEDIA?, code: Int) {
                    // Cancelling shows a toast and also reports through loginError, so the caller
                    // sees a cancel as an error.
                    showLoginToast()

                    loginError("")
                }

                override fun onError(medium: SHARE_MEDIA?, code: Int, error: Throwable?) {
                    loginError("${error?.message}")
                }
            })
        } else {
            ToastUtils.showSingleToast(ContextHolder.getInstance().getContext(), "")
        }
    }

    /**
     * 解析用户信息
     */
    private fun parseUserInfo(data: MutableMap<String, String>, loginSuccess: (UserInfo) -> Unit, loginError: (String) -> Unit) {
        val uid = data["uid"]
        val headUrl = data["iconurl"] ?: ""
        val nickName = data["name"] ?: ""
        // Both the uid entry and the openid entry (passed on as unionId) are required, while a
        // missing avatar or name falls back to an empty string.
        val unionId = data["openid"]
        if (unionId != null && uid != null) {
            WeChatLoginModel.weChatLogin(unionId, uid, headUrl, nickName, {

                // The token is applied to NetworkConfig and persisted with the avatar and nickname
                // before the bus message and the success callback fire, so both can rely on it
                // being set.
                NetworkConfig.setToken(it.token)
                PrefsUtils.putString("key_wechat_token", it.token)
                PrefsUtils.putString("key_wechat_head_url", headUrl)
                PrefsUtils.putString("key_wechat_nick_name", nickName)

                val bundle = Bundle().apply {
                    // Listeners on key_wechat_login receive code 3 together with the new token.
                    putInt("code", 3)
                    putString("token", it.token)
                }
                MessageBus.post("key_wechat_login", bundle)

                notifyLoginOnMain(it, loginSuccess)
            }, {
                loginError("")
            })
        } else {
            loginError("")
        }
    }

    /**
     * 通知登录成功
     */
    private fun notifyLoginOnMain(userInfo: UserInfo, loginSuccess: (UserInfo) -> Unit) {
        // Success is delivered through DelayUtils.post instead of being called directly from the
        // model's callback.
        DelayUtils.post {
            loginSuccess(userInfo)
        }
    }

    /**
     * 显示登录提示Toast
     */
    private fun showLoginToast() {
        ToastUtils.showSingleToast(ContextHolder.getInstance().getContext(), "")
    }

    /**
     * 登出微信
     */
    fun logoutWeChat(activity: Activity, onOK: () -> Unit) {
        val api = UMShareAPI.get(activity)
        // DeleteOauthListener calls onOK only on completion; on cancel or error onOK is never
        // called.
        api.deleteOauth(activity, SHARE_MEDIA.WEIXIN, DeleteOauthListener(onOK))
    }

    private class DeleteOauthListener(private val callback: () -> Unit) : UMAuthListener {
        override fun onStart(medium: SHARE_MEDIA?) {}
        override fun onComplete(medium: SHARE_MEDIA?, code: Int, data: MutableMap<String, String>?) {
            callback.invoke()
        }

        override fun onCancel(medium: SHARE_MEDIA?, code: Int) {}
        override fun onError(medium: SHARE_MEDIA?, code: Int, error: Throwable?) {}
    }
}
