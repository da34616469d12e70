/*
 * Stand-in for the ad SDK's pull-to-refresh web view: a frame holding an ObservableWebView, with
 * no pull-to-refresh.
 */
package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class CommonPullToRefreshWebView extends FrameLayout {
    private final ObservableWebView webView;

    public CommonPullToRefreshWebView(Context context) {
        this(context, null);
    }

    public CommonPullToRefreshWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new ObservableWebView(context);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setRefreshEnabled(boolean enabled) {
    }

    public View getRefreshableView() {
        return webView;
    }
}
