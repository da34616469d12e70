/*
 * Until this runs, getToken returns null even when a token was saved.
 */
package com.obraren.tool.network

import android.app.Application

/** Sets up the network layer at app start: the token saved by an earlier login is loaded again. */
object NetworkManager {

    @JvmStatic
    fun init(application: Application) {
        NetworkConfig.restore()
    }
}
