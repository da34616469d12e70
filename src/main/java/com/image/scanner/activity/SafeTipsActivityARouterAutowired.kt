/*
 * Fills SafeTipsActivity's link from the "link" extra. A missing extra keeps the current value,
 * and the cast fails for any other target.
 */
package com.image.scanner.activity

import com.alibaba.android.arouter.facade.template.ISyringe

/** ARouter's injector for SafeTipsActivity: a missing extra keeps the field's value. */
class `SafeTipsActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as SafeTipsActivity
        substitute.link = substitute.intent.getStringExtra("link") ?: substitute.link
    }
}
