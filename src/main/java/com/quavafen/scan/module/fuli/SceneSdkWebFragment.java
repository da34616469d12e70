/*
 * Embeds a SceneWebFragment as a child and feeds it the URL read from this fragment's arguments,
 * but only after initView has run and the fragment is user-visible. onActivityCreated and
 * setUserVisibleHint are the two entry points into loadWebFragment, and its null guard keeps the
 * child from being created twice. When the child resumes, an observer finds its web view and
 * installs a CustomWebInterface bound to the host activity. Later visibility changes and back
 * presses are passed through to the child.
 */
package com.quavafen.scan.module.fuli;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import com.quavafen.scan.R;
import com.quavafen.scan.ScanStrings;
import com.quavafen.scan.databinding.FragmentFuliWrapperBinding;
import com.tools.base.web.CustomWebInterface;
import com.xm.ark.adcore.ad.view.ObservableWebView;
import com.xm.ark.adcore.web.SceneSdkWebView;
import com.xm.ark.adcore.web.SceneWebFragment;
import com.obraren.tool.base.fragment.AbstractFragment;

public class SceneSdkWebFragment extends AbstractFragment {
    private String title;

    private String url;
    private View placeholderView;

    private boolean paused = false;

    private boolean userVisible;

    private boolean viewInitialized = false;

    /**
     * Created only in loadWebFragment and never cleared, so once set it stays for the fragment's
     * lifetime.
     */
    private SceneWebFragment webFragment;

    private void addLifecycleObserver(SceneWebFragment sceneWebFragment) {
        // Registered before the child is committed to the fragment manager so no early lifecycle
        // event is missed.
        sceneWebFragment.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> onWebLifecycleEvent(source, event));
    }

    // Attaches the JS bridge once the web view is available after the first resume
    private void onWebLifecycleEvent(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME && webView == null) {
            // The lookup goes through the child, so it only succeeds after the child's view
            // hierarchy exists, which holds by ON_RESUME.
            webView = (SceneSdkWebView) webFragment.findViewById(R.id.sign_fuli_webview);
            if (webView != null) {
                ((ObservableWebView) webView.getWebView()).addJavascriptInterface(new CustomWebInterface(getActivity()));
            }
        }
    }

    /**
     * title defaults through the second getString argument when the key is absent; url has no
     * default and may be null.
     */
    private void readArguments() {
        if (getArguments() != null) {
            title = getArguments().getString(ScanStrings.decodeText(""), "");
            url = getArguments().getString(ScanStrings.decodeText(""));
        }
    }

    @Override
    protected void initView() {
        // Acts as the readiness gate checked by onActivityCreated and setUserVisibleHint before
        // loading.
        viewInitialized = true;
    }

    @Override
    protected ViewBinding createViewBinding(@NonNull LayoutInflater inflater, ViewGroup container) {
        return inflateBinding(inflater, container);
    }

    protected FragmentFuliWrapperBinding inflateBinding(@NonNull LayoutInflater inflater, ViewGroup container) {
        // Inflated with the single-argument form, so the container is ignored for layout
        // parameters.
        return FragmentFuliWrapperBinding.inflate(inflater);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getUserVisibleHint reflects any hint set earlier, letting a load deferred by
        // setUserVisibleHint happen here.
        if (getUserVisibleHint() && viewInitialized) {
            loadWebFragment();
        }
    }

    protected void loadWebFragment() {
        // Repeated calls from either entry point return without effect once the child exists.
        if (webFragment == null) {
            webFragment = SceneWebFragment.newInstance();
            readArguments();
            webFragment.setUrl(url);
            addLifecycleObserver(webFragment);
            // The child is placed in fuli_fr_container; commitAllowingStateLoss avoids an
            // exception if state was already saved.
            getChildFragmentManager().beginTransaction()
                    .add(R.id.fuli_fr_container, webFragment, ScanStrings.decodeText(""))
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public boolean onBackPressed() {
        // Short-circuits to false when the child has not been created.
        return webFragment != null && webFragment.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        // A hint of false never creates the child, but is still forwarded below if the child
        // already exists.
        if (userVisible && viewInitialized) {
            loadWebFragment();
        }
        if (webFragment != null) {
            webFragment.setUserVisibleHint(isVisibleToUser);
        }
    }
    /**
     * Filled by the observer at the child's resume and used to attach the JS interface.
     */
    private SceneSdkWebView webView;
}
