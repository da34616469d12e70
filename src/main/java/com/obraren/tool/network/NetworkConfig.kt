/*
 * Keeps the token in memory for fast reads and in preferences for the next start. restore reloads
 * it, and an absent token comes back as null.
 */
package com.obraren.tool.network

import com.obraren.tool.utils.PreferenceUtils

/** The user token that the app's requests carry, kept across starts. */
object NetworkConfig {

    private const val KEY_TOKEN = "key_network_token"

    @Volatile
    private var token: String? = null

    @JvmStatic
    fun setToken(token: String?) {
        this.token = token
        PreferenceUtils.putString(KEY_TOKEN, token)
    }

    @JvmStatic
    fun getToken(): String? = token

    internal fun restore() {
        token = PreferenceUtils.getString(KEY_TOKEN, "").ifEmpty { null }
    }
}
