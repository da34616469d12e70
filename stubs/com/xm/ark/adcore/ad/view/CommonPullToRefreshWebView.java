package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** Stand-in for the ad SDK's pull-to-refresh web view: a frame holding an ObservableWebView. */
public class CommonPullToRefreshWebView extends FrameLayout {
    private final ObservableWebView webView;
    private boolean refreshEnabled = true;

    public CommonPullToRefreshWebView(Context context) {
        this(context, null);
    }

    public CommonPullToRefreshWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new ObservableWebView(context);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    public boolean isRefreshEnabled() {
        return refreshEnabled;
    }

    public View getRefreshableView() {
        return webView;
    }
}
