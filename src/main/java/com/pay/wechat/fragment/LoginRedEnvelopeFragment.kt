/*
 * Runs WeChat login automatically behind a looping loading animation, for the red-envelope style.
 * The delay comes in through the fragment arguments and is read in onAttach. On success it holds
 * back the toast and the closing of the activity by that many milliseconds. If WeChat is missing
 * or login fails, the hosting activity is closed at once.
 */
package com.pay.wechat.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.pay.wechat.vm.WeChatLoginViewModel
import com.tools.base.R
import com.tools.base.databinding.FragmentLoginRedEnvelopeStyleBinding
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.xm.ark.adcore.core.AdSdkEntry
import com.obraren.tool.base.fragment.AbstractFragment
import com.obraren.tool.utils.DelayUtils

class LoginRedEnvelopeFragment : AbstractFragment<FragmentLoginRedEnvelopeStyleBinding>() {


    private val viewModel by viewModels<WeChatLoginViewModel>()

    private var delay = 0L

    companion object {

        /**
         * Stores delay in the arguments bundle so that it survives the fragment being recreated,
         * which the delay field alone would not.
         */
        fun newInstance(delay : Long) : LoginRedEnvelopeFragment {

            val fragment = LoginRedEnvelopeFragment()
            val bundle = Bundle()
            bundle.putLong("delay", delay)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentLoginRedEnvelopeStyleBinding {
        return FragmentLoginRedEnvelopeStyleBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        binding.animLoading.setAnimation("anim/login/login_loading.json")

        //View加载好之后才去请求
        binding.animLoading.post({
            onViewReady()
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A missing bundle or key leaves delay at 0, so success is handled without waiting.
        if (arguments != null && requireArguments().containsKey("delay")) {
            delay = requireArguments().getLong("delay",0)
        }
    }

    override fun initData() {

    }


    private fun onViewReady() {

        binding.animLoading.playAnimation()
        loginWeChat()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.animLoading.cancelAnimation()
    }

    // 登录微信
    private fun loginWeChat() {

        // 检查本地是否安装微信应用
        if (!UMShareAPI.get(context).isInstall(requireActivity(), SHARE_MEDIA.WEIXIN)) {
            ToastUtils.showShort(R.string.toast_platform_not_install)
            requireActivity().finish()
            return
        }

        viewModel.loginWithWeChat(requireActivity(), {

            DelayUtils.runDelayed({

                ToastUtils.showShort("登录成功")
                // The user may have left the screen during the delay.
                activity?.finish()
            }, delay)
        }, {
            // The error is logged, reported as the "AppWeChatLogin" status event and shown as a
            // toast, and then the screen closes, so this style offers no retry.
            LogUtils.e(it)
            AdSdkEntry.postStatusEvent("AppWeChatLogin", it)
            ToastUtils.showShort(getString(R.string.toast_wechat_withdraw_login_fail))
            requireActivity().finish()
        })
    }
}
