/*
 * Stand-in for the ad SDK's web screen: a plain WebView screen that loads the "htmlUrl" extra
 * under the "title" extra.
 */
package com.xm.ark.adcore.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.xm.ark.R;
import com.xm.ark.adcore.ad.view.CommonPullToRefreshWebView;
import com.xm.ark.adcore.ad.view.ObservableWebView;

public class CommonWebViewActivity extends AppCompatActivity {
    public static final String KEY_TITLE = "title";
    public static final String KEY_URL = "htmlUrl";

    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_URL, url);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sdk_ark_web_activity);
        String title = getIntent().getStringExtra(KEY_TITLE);
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        CommonPullToRefreshWebView webView = findViewById(R.id.webView);
        String url = getIntent().getStringExtra(KEY_URL);
        ((ObservableWebView) webView.getRefreshableView()).loadUrl(TextUtils.isEmpty(url) ? "about:blank" : url);
    }

    @Override
    public void onBackPressed() {
        ObservableWebView page = (ObservableWebView) ((CommonPullToRefreshWebView) findViewById(R.id.webView)).getRefreshableView();
        if (page.canGoBack()) {
            page.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
