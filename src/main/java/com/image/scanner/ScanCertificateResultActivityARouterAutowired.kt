package com.image.scanner

import com.alibaba.android.arouter.facade.template.ISyringe

class `ScanCertificateResultActivity$$ARouter$$Autowired` : ISyringe {

    @Override
    @Suppress("UNCHECKED_CAST")
    override fun inject(target: Any) {
        val substitute = target as ScanCertificateResultActivity
        val intent = substitute.intent
        substitute.mCertificateType = intent.getIntExtra("mCertificateType", substitute.mCertificateType)
        // A missing list keeps the empty one, and initData closes the screen.
        substitute.mCertificateList =
            intent.getSerializableExtra("mCertificateList") as? ArrayList<String> ?: substitute.mCertificateList
    }
}
