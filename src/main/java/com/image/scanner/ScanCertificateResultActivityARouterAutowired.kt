/*
 * Fills ScanCertificateResultActivity from its intent. A missing int extra keeps the field's
 * current value. A list extra that is missing or not an ArrayList also keeps it, and the element
 * type goes unchecked.
 */
package com.image.scanner

import com.alibaba.android.arouter.facade.template.ISyringe

/** ARouter's injector for ScanCertificateResultActivity: a missing extra keeps the field's value. */
class `ScanCertificateResultActivity$$ARouter$$Autowired` : ISyringe {
    @Suppress("UNCHECKED_CAST")
    override fun inject(target: Any?) {
        val substitute = target as ScanCertificateResultActivity
        val intent = substitute.intent
        substitute.mCertificateType = intent.getIntExtra("mCertificateType", substitute.mCertificateType)
        substitute.mCertificateList =
            intent.getSerializableExtra("mCertificateList") as? ArrayList<String> ?: substitute.mCertificateList
    }
}
