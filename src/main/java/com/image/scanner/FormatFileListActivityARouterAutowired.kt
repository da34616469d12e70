/*
 * Fills FormatFileListActivity's scanType from the "scanType" extra; the cast fails for null or
 * for any other kind of target.
 */
package com.image.scanner

import com.alibaba.android.arouter.facade.template.ISyringe

/** ARouter's injector for FormatFileListActivity: a missing extra keeps the field's value. */
class `FormatFileListActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as FormatFileListActivity
        substitute.scanType = substitute.intent.getStringExtra("scanType") ?: substitute.scanType
    }
}
