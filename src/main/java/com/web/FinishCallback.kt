/*
 * Callback that NormalWebViewActivity runs once, just before it finishes.
 */
package com.web

interface FinishCallback {
    fun onFinish()
}
