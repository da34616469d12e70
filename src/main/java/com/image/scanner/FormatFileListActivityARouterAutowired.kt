package com.image.scanner

import com.alibaba.android.arouter.facade.template.ISyringe

class `FormatFileListActivity$$ARouter$$Autowired` : ISyringe {

    @Override
    override fun inject(target: Any) {
        val substitute = target as FormatFileListActivity
        // A missing extra leaves scanType null, and initView closes the screen.
        substitute.scanType = substitute.intent.getStringExtra("scanType")
    }
}
