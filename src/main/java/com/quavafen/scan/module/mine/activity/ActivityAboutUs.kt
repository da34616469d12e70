/*
 * Shows an about screen with the app name, a page title, a version line, a back button and
 * handlers that open the agreement and policy pages. Repeated taps on the app name title count
 * down a per-instance counter and, at zero, navigate to an ARouter route.
 */
package com.quavafen.scan.module.mine.activity

import android.view.LayoutInflater
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.quavafen.scan.R
import com.quavafen.scan.ScanStrings
import com.quavafen.scan.databinding.ActivityAboutusBinding
import com.xm.ark.base.utils.toast.ToastUtils
import com.xm.ark.support.functions.FunctionEntrance
import com.obraren.tool.base.activity.AbstractActivity
import com.obraren.tool.utils.PackageUtils
import com.obraren.tool.utils.TitleBarUtils
import com.obraren.tool.utils.WindowUtils

import java.util.Locale

@Route(path = "/main/AboutusPage")
class ActivityAboutUs : AbstractActivity<ActivityAboutusBinding>() {
    override fun createBinding(inflater: LayoutInflater): ActivityAboutusBinding {
        return ActivityAboutusBinding.inflate(inflater)
    }

    override fun initViews() {
        WindowUtils.setStatusBarLightMode(this, false)
        TitleBarUtils.fitStatusBarHeight(this, binding.statusBarView)

        binding.titleView.text = getString(R.string.app_name)
        binding.titleBarBinding.tvTitle.text = getString(R.string.setting_about_us)

        // The pattern is the app name joined with a decoded suffix, and the installed version name
        // is the only format argument.
        binding.versionView.text = String.format(
            Locale.CHINA,
            getString(R.string.app_name) + ScanStrings.decodeText(""),
            PackageUtils.getVersionName(this, packageName)
        )

        binding.titleBarBinding.imgBack.setOnClickListener { finish() }

        // Tapping the title counts down; channel info opens once the count reaches zero
        binding.titleView.setOnClickListener {
            // The count never goes below zero, so once it reaches zero every later tap navigates
            // again.
            if (clickCount > 0) clickCount--
            if (clickCount == 0) {
                ARouter.getInstance().build(ScanStrings.decodeText("")).navigation()
            } else {
                // Because the count starts at 8, taps that leave 7 to 4 are silent, and only the
                // remaining counts 3, 2 and 1 show a toast.
                if (clickCount <= 3) {
                    ToastUtils.showSingleToast(
                        this,
                        String.format(
                            getString(R.string.show_channel_count),
                            clickCount
                        )
                    )
                }
            }
        }
    }

    /**
     * A plain instance field, so the countdown starts over at 8 whenever the activity is
     * recreated; the eighth tap is the first to navigate.
     */
    private var clickCount = 8

    /** 用户协议*/
    fun goToUserProtocol(v: View?) {
        FunctionEntrance.launchAgreementPage(this)
    }

    /** 隐私政策*/
    fun goToPrivacy(v: View?) {
        FunctionEntrance.launchPolicyPage(this)
    }

    override fun initData() {
    }

}
