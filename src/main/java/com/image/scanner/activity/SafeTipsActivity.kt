/*
 * Shows a safety warning before an outside link is opened in another app. The router fills `link`,
 * and initView puts the app's name into the title and tip and shows the link itself. The continue
 * button sends an ACTION_VIEW intent for that link and closes this screen only when the launch
 * succeeds.
 */
package com.image.scanner.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.image.scanner.databinding.ActivitySafeTipsBinding
import com.obraren.tool.base.activity.AbstractActivity
import com.obraren.tool.utils.AppInfoUtils
import com.obraren.tool.utils.TitleBarUtils
import com.obraren.tool.utils.WindowUtils
import kotlin.jvm.JvmField

/**
 * 打开外部链接前的安全提示
 */
@Route(path = "/scanner/SafeTipsActivity")
class SafeTipsActivity : AbstractActivity<ActivitySafeTipsBinding>() {

    @JvmField
    @Autowired
    var link: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowUtils.setStatusBarLightMode(this, false)
        // Pads the top view by the status bar height so the content sits below the status bar.
        TitleBarUtils.fitStatusBarHeight(this, binding.viewTop)
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivitySafeTipsBinding =
        ActivitySafeTipsBinding.inflate(inflater)

    override fun initView() {
        val appName = AppInfoUtils.getAppName(this@SafeTipsActivity, packageName)
        binding.titleBar.tvTitle.text = "$appName-安全中心"
        binding.tvTips.text = "$appName" + "提醒您"
        binding.tvLink.text = link
        binding.tvContinue.setOnClickListener {
            val uri = Uri.parse(link)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // If no app can handle the URI, startActivity throws; the toast then asks the user to
            // install a browser and the screen stays open.
            try {
                this@SafeTipsActivity.startActivity(intent)
                finish()
            } catch (e: Exception) {
                ToastUtils.showShort("请安装浏览器")
            }

        }
        binding.titleBar.ivBack.setOnClickListener {
            onBackPressed()
        }
    }

    override fun initData() {
    }

}
