/*
 * Initializes the content SDK once, building a key config and passing it together with the
 * DebugUtils debug flag.
 */
package com.quavafen.scan.scenead

import android.app.Application

import com.xm.ark.content.ContentSdk
import com.xm.ark.content.base.ContentKeyConfig
import com.xm.ark.content.base.ContentParams
import com.obraren.tool.utils.DebugUtils

import kotlin.jvm.JvmStatic

object ContentSdkInitializer {
    /**
     * Guards against calling ContentSdk.init again on later calls within the same process.
     */
    private var initialized = false

    @JvmStatic
    fun init(application: Application?) {
        if (initialized) return

        val keyConfig = ContentKeyConfig.newBuilder()
            .csjAppId("")
            .csjSecureKey("")
            .csjPartner("")
            .build()

        ContentSdk.init(
            application,
            ContentParams.newBuilder()
                .keyConfig(keyConfig)
                .debug(DebugUtils.isDebug())
                .build()
        )
        // This is set only after ContentSdk.init returns, so if init throws, a later call will try
        // again.
        initialized = true
    }
}
