/*
 * Gates a diagnostic panel behind a password typed on screen. A click on the confirm button runs
 * checkPassword, which compares the trimmed input with a fixed string. On a match, showInfo hides
 * the login layout, shows the info layout and fills it. The info text holds the APK channel, three
 * environment flags and a phone id.
 */
package com.obraren.module_info.activity

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.xm.ark.base.utils.toast.ToastUtils
import com.obraren.module_info.databinding.LayoutActivityAppInfoBinding
import com.obraren.tool.base.activity.AbstractActivity
import com.obraren.tool.utils.KeyboardUtils
import com.tools.base.utils.ChannelUtils

import unnamed.DeviceUtils
import unnamed.EnvironmentChecker

@Route(path = "/info/AppInfoActivity")
class AppInfoActivity: AbstractActivity<LayoutActivityAppInfoBinding>(), View.OnClickListener {

    // Password that unlocks the app info panel
    private val password = "PASSWORD_PLACEHOLDER"

    /**
     * Set to true in showInfo and never reset to false within this class.
     */
    private var verified = false

    override fun inflateBinding(inflater: LayoutInflater): LayoutActivityAppInfoBinding {
        return LayoutActivityAppInfoBinding.inflate(inflater)
    }

    override fun initData() {
    }

    override fun initView() {
        setClickListeners()
    }

    private fun setClickListeners() {
        binding.confirmBtn.setOnClickListener(this)
    }

    /**
     * Only the confirm button triggers a check, and any other view routed here is ignored.
     */
    override fun onClick(v: View) {
        if (v.id == binding.confirmBtn.id) {
            checkPassword()
        }
    }

    private fun checkPassword() {
        val pwd = binding.pwdEd.text.toString()
        // Leading and trailing spaces are stripped, so " abc " matches "abc". Blank input fails
        // the isEmpty test and shows the toast without any comparison.
        val trim = pwd.trim()
        if (!TextUtils.isEmpty(trim) && isPasswordCorrect(trim)) {
            KeyboardUtils.hideSoftKeyboard(this)
            showInfo()
        } else {
            ToastUtils.showSingleToast(this, "Please enter the correct password")
        }
    }

    private fun isPasswordCorrect(trim: String): Boolean {
        return password == trim
    }

    private fun showInfo() {
        verified = true
        binding.loginLl.visibility = View.GONE
        binding.appInfoLl.visibility = View.VISIBLE
        binding.appInfoList.text = buildAppInfo()
        val phoneId = "phoneId:" + DeviceUtils.getPhoneId(this)
        binding.deviceInfo.text = phoneId
    }

    /**
     * Returns the builder itself, which setText accepts as a CharSequence. trimIndent drops the
     * blank first and last lines of each raw string and leaves a trailing newline, for example
     * "isNatural:true\n", so all four entries print one per line.
     */
    private fun buildAppInfo(): StringBuilder {
        val sb = StringBuilder()
        val environmentChecker = "apkChannel:" + ChannelUtils.getChannel(applicationContext) + "\n"
        val useless = """
             activityChannel:${EnvironmentChecker.getActivityChannel()}
             
             """.trimIndent()
        val isInstall = """
             isNatural:${EnvironmentChecker.isNatural()}
             
             """.trimIndent()
        val phoneState = """
             是否审核状态:${EnvironmentChecker.isAuditing()}
             
             """.trimIndent()
        return sb.append(environmentChecker).append(useless).append(isInstall).append(phoneState)
    }

}
