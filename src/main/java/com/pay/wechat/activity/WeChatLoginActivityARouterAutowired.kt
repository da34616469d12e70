/*
 * Fills WeChatLoginActivity's style and delay from the intent extras of the same names. Each field
 * keeps its current value (0 and 0L) when its extra is absent.
 */
package com.pay.wechat.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `WeChatLoginActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService : SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if inject is given anything other than a WeChatLoginActivity.
        val substitute = target as WeChatLoginActivity
        substitute.style = substitute.intent.getIntExtra("style", substitute.style)
        substitute.delay = substitute.intent.getLongExtra("delay", substitute.delay)
    }
}
