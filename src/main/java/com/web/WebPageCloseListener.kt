/*
 * Maps FinishCallback.onFinish to onClose, so implementers write only onClose.
 */
package com.web

/**
 * Told when NormalWebViewActivity closes: the FinishCallback that it registers.
 */
interface WebPageCloseListener : FinishCallback {
    fun onClose()

    override fun onFinish() = onClose()
}
