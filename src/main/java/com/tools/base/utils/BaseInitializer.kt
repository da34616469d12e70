/*
 * Passes the Application to utilcode. ContextHolder must already hold a context from attach or
 * init, or its lateinit field throws.
 */
package com.tools.base.utils

import android.app.Application
import com.blankj.utilcode.util.Utils

/** Start-up of the base module: hands the Application to utilcode, whose helpers the module uses. */
class BaseInitializer {

    fun init() {
        Utils.init(ContextHolder.getInstance().getContext().applicationContext as Application)
    }
}
