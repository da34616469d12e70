/*
 * Shows the plain login screen: an agreement line with two tappable links, and a login button that
 * starts WeChat login through a fragment-scoped WeChatLoginViewModel. A tap must first pass two
 * gates in order, the agreement checkbox and then whether WeChat is installed, before the view
 * model is called with success and failure callbacks. On success the WeChat avatar URL and
 * nickname are saved to preferences and the hosting activity is closed. On failure only a toast is
 * shown, so the user stays here and can tap again.
 */
package com.pay.wechat.fragment

import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.pay.wechat.vm.WeChatLoginViewModel
import com.tools.base.R
import com.tools.base.databinding.FragmentLoginBinding
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.xm.ark.adcore.utils.graphics.GraphicsUtils
import com.xm.ark.adcore.web.CommonWebViewActivity
import com.obraren.tool.base.fragment.AbstractFragment
import com.obraren.tool.utils.PrefsUtils
import unnamed.AgreementUrls

/**
 *
 * 登录页
 *
 */
class LoginFragment : AbstractFragment<FragmentLoginBinding>() {

    companion object {

        fun newInstance(): LoginFragment = LoginFragment()
    }

    private val viewModel by viewModels<WeChatLoginViewModel>()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentLoginBinding {
        return FragmentLoginBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        GraphicsUtils.adjustView(context, binding.viewTop)
        GraphicsUtils.adjustActivity(requireActivity())
        setupAgreementText()
        initListener()
    }

    override fun initData() {
    }

    private fun initListener() {
        // 登录按钮
        binding.btnLogin.setOnClickListener {

            if (!binding.cbAgreement.isChecked) {
                ToastUtils.showShort("登录请阅读并同意用户协议")
                return@setOnClickListener
            }

            // 检查本地是否安装微信应用
            if (!UMShareAPI.get(context).isInstall(requireActivity(), SHARE_MEDIA.WEIXIN)) {
                ToastUtils.showShort(R.string.toast_platform_not_install)
                return@setOnClickListener
            }

            // The first lambda receives the logged-in user and the second receives the error. The
            // activity is finished only on success.
            viewModel.loginWithWeChat(requireActivity(), {

                PrefsUtils.putString("key_wechat_head_url", it.iconUrl)
                PrefsUtils.putString("key_wechat_nick_name", it.name)
                ToastUtils.showShort("登录成功")

                requireActivity().finish()
            }, {

                ToastUtils.showShort("出错了，请稍后再试")
            })
        }
    }

    /**
     * Builds "勾选即表示已阅读并同意\n《user agreement》与《privacy policy》" and turns each bracketed name into a
     * link. Each link opens CommonWebViewActivity with a title and a URL.
     */
    private fun setupAgreementText() {
        val appName: String = AppUtils.getAppName()
        val userAgreement = "$appName" + "用户协议"
        val privacyPolicy = "$appName" + "隐私政策"
        // A transparent highlight hides the default background that flashes behind a link when it
        // is tapped.
        binding.tvAgreement.highlightColor = ContextCompat.getColor(requireActivity(), R.color.transparent)
        val agreementText = java.lang.String.format("勾选即表示已阅读并同意\n《%s》与《%s》", userAgreement, privacyPolicy)
        val ssbAgreement = SpannableStringBuilder(agreementText)
        // The offsets depend on the fixed prefix: its 11 characters, the newline and 《 put the
        // user agreement name at index 13. With a 2-character app name, the name is 6 characters
        // long, so this span covers 13 to 19 and the following 》与《 fills 19 to 21.
        ssbAgreement.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                val intent = Intent(requireActivity(), CommonWebViewActivity::class.java)
                intent.putExtra("title", java.lang.String.format("《%s用户协议》", getString(R.string.app_name)))
                intent.putExtra("htmlUrl", AgreementUrls.USER_AGREEMENT)
                startActivity(intent)
            }

            override fun updateDrawState(textPaint: TextPaint) {
                textPaint.color = Color.parseColor("#227FCD")
                textPaint.isUnderlineText = false
                textPaint.clearShadowLayer()
            }
        }, 13, userAgreement.length + 13, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // The privacy span starts after the user agreement and the 3 characters 》与《 (index 22 in
        // the same example) and ends before the final 》. Changing the prefix text means changing
        // these numbers too.
        ssbAgreement.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                val intent = Intent(requireActivity(), CommonWebViewActivity::class.java)
                intent.putExtra("title", java.lang.String.format("《%s隐私政策》", getString(R.string.app_name)))
                intent.putExtra("htmlUrl", AgreementUrls.PRIVACY_POLICY)
                startActivity(intent)
            }

            override fun updateDrawState(textPaint: TextPaint) {
                textPaint.color = Color.parseColor("#227FCD")
                textPaint.isUnderlineText = false
                textPaint.clearShadowLayer()
            }
        }, 13 + userAgreement.length + 3, ssbAgreement.length - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.tvAgreement.text = ssbAgreement
        // Without LinkMovementMethod, the ClickableSpans receive no taps.
        binding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
    }
}
