/*
 * Hosts the WeChat login screen by putting one fragment, tagged "login", into the content
 * container. The style and delay values come in as intent extras that are copied into the fields.
 * Style chooses the plain or the red-envelope fragment, and delay is passed only to the
 * red-envelope one.
 */
package com.pay.wechat.activity

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.pay.wechat.fragment.LoginFragment
import com.pay.wechat.fragment.LoginRedEnvelopeFragment
import com.tools.base.R
import com.tools.base.databinding.ActivityWechatLoginBinding
import com.obraren.tool.base.activity.AbstractActivity

/**
 * 微信登陆页面
 *
 */
@Route(path = "/account/login")
class WeChatLoginActivity : AbstractActivity<ActivityWechatLoginBinding>() {

    companion object {
        const val STYLE_DEFAULT = 0         //  默认
        const val STYLE_RED_ENVELOPE = 1    //  抢红包
    }

    @JvmField
    @Autowired
    var style = 0

    @JvmField
    @Autowired
    var delay = 0L

    override fun inflateBinding(inflater: LayoutInflater): ActivityWechatLoginBinding =
        ActivityWechatLoginBinding.inflate(inflater)

    override fun initView() {

        // 已存在tag为login的fragment时直接复用
        val existFragment = supportFragmentManager.findFragmentByTag("login")
        // A restored fragment keeps the style it was created with. Style 0, or any value other
        // than STYLE_RED_ENVELOPE, falls back to the plain LoginFragment.
        val fragment: Fragment = existFragment ?: when (style) {
            STYLE_RED_ENVELOPE -> LoginRedEnvelopeFragment.newInstance(delay)
            else -> LoginFragment.newInstance()
        }

        // A fragment restored by the manager is already added, so this check stops a second copy
        // from being stacked. commitNow attaches the new fragment before initView returns.
        if (!fragment.isAdded) {
            supportFragmentManager.beginTransaction().add(R.id.fl_content, fragment, "login").commitNow()
        }
    }

    override fun initData() {

    }

}
