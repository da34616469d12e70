/*
 * Copies the mPath and mScanType string extras from the activity's launching intent into filePath
 * and scanType when ARouter calls inject with that activity. An absent extra leaves the field
 * null.
 */
package com.obraren.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ScanFileListDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = target as ScanFileListDetailActivity
        substitute.filePath = substitute.getIntent().getStringExtra("mPath")
        substitute.scanType = substitute.getIntent().getStringExtra("mScanType")
    }
}
