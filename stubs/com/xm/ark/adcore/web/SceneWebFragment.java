/* Stand-in for the ad SDK's scene web page: a plain WebView page that loads the given URL. */
package com.xm.ark.adcore.web;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xm.ark.R;
import com.xm.ark.base.BaseFragment;

public class SceneWebFragment extends BaseFragment {
    private String url;

    public static SceneWebFragment newInstance() {
        return new SceneWebFragment();
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sdk_ark_scene_web_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        page().loadUrl(TextUtils.isEmpty(url) ? "about:blank" : url);
    }

    @Override
    public boolean onBackPressed() {
        WebView page = getView() == null ? null : page();
        if (page != null && page.canGoBack()) {
            page.goBack();
            return true;
        }
        return false;
    }

    private WebView page() {
        return ((SceneSdkWebView) findViewById(R.id.sign_fuli_webview)).getWebView();
    }
}
