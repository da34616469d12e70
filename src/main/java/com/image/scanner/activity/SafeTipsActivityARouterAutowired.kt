package com.image.scanner.activity

import com.alibaba.android.arouter.facade.template.ISyringe

class `SafeTipsActivity$$ARouter$$Autowired` : ISyringe {

    @Override
    override fun inject(target: Any) {
        val substitute = target as SafeTipsActivity
        substitute.link = substitute.intent.getStringExtra("link") ?: substitute.link
    }
}
