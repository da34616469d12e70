/*
 * Fills ScanFileListActivity's routed field: inject reads the "scanType" string extra from the
 * target's intent and uses an empty string when it is missing. A target of any other type makes
 * the cast throw.
 */
package com.obraren.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ScanFileListActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ScanFileListActivity
        substitute.scanType = substitute.intent.getStringExtra("scanType") ?: ""
    }
}
