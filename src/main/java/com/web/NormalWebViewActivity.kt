package com.web

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.tools.base.web.CustomWebInterface
import com.xm.ark.R
import com.xm.ark.adcore.ad.view.CommonPullToRefreshWebView
import com.xm.ark.adcore.ad.view.ObservableWebView
import com.xm.ark.adcore.web.CommonWebViewActivity

@Route(path = "/base/NormalWebViewActivity")
class NormalWebViewActivity : CommonWebViewActivity() {
    companion object {
        /**
         * Kept in the companion, so one callback serves every instance, and a later register
         * replaces the earlier one. The next finish runs it once and clears it.
         */
        private var finishCallBack: FinishCallback? = null

        fun register(finishCallBack: FinishCallback) {
            this.finishCallBack = finishCallBack
        }

        fun setCloseListener(listener: WebPageCloseListener) = register(listener)
    }
    override fun finish() {
        // Runs before super.finish(), on the first finish call after it was registered.
        finishCallBack?.also { finishCallBack = null }?.onFinish()
        super.finish()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        val webView = findViewById<CommonPullToRefreshWebView>(R.id.webView)
        webView?.apply {
            // Pull-to-refresh is turned off for this page.
            setRefreshEnabled(false)
            (getRefreshableView() as ObservableWebView).apply {
                addJavascriptInterface(CustomWebInterface(this@NormalWebViewActivity))
            }
        }
    }
}
