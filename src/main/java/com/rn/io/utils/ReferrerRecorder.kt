/*
 * Stores the given authority under one fixed key, so each call overwrites the last.
 */
package com.rn.io.utils

import com.obraren.tool.utils.PreferenceUtils

/** Keeps the authority of the app that last opened this one. */
object ReferrerRecorder {

    private const val KEY_REFERRER = "key_referrer_authority"

    @JvmStatic
    fun record(authority: String) {
        PreferenceUtils.putString(KEY_REFERRER, authority)
    }
}
