/*
 * Copies the three tab extras from the target activity's current intent into its fields. The two
 * int fields keep their existing value when their extra is absent, while a missing tabName becomes
 * an empty string.
 */
package com.quavafen.scan.module.main

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.quavafen.scan.ScanStrings

/**
 * MainActivity的ARouter自动注入类
 * 处理跳转传值
 */
class `MainActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any target that is not a MainActivity makes this cast throw.
        val mActivity = target as MainActivity
        mActivity.tabId = mActivity.getIntent().getIntExtra(ScanStrings.decodeText(""), mActivity.tabId)
        // Unlike the int fields, tabName is reset whenever the extra is missing.
        mActivity.tabName = mActivity.getIntent().getStringExtra(ScanStrings.decodeText("")) ?: ""
        mActivity.tabIndex = mActivity.getIntent().getIntExtra(ScanStrings.decodeText(""), mActivity.tabIndex)
    }
}
