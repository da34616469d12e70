/* Stand-in for the ad SDK's ad listener with empty callbacks, to override as needed. */
package com.xm.ark.adcore.ad.listener;

import com.xm.ark.adcore.core.bean.ErrorInfo;

public class SimpleAdListener implements IAdListener {
    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailed(String msg) {
    }

    @Override
    public void onAdShowed() {
    }

    @Override
    public void onAdShowFailed() {
    }

    @Override
    public void onAdShowFailed(ErrorInfo errorInfo) {
        onAdShowFailed();
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onVideoFinish() {
    }
}
