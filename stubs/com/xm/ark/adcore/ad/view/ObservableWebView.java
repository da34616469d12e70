/* Stand-in for the ad SDK's web view: a plain WebView that takes a JS object by itself. */
package com.xm.ark.adcore.ad.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class ObservableWebView extends WebView {
    public ObservableWebView(Context context) {
        super(context);
    }

    public ObservableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Adds the object under its class's simple name. */
    @SuppressLint("JavascriptInterface")
    public void addJavascriptInterface(Object object) {
        addJavascriptInterface(object, object.getClass().getSimpleName());
    }
}
