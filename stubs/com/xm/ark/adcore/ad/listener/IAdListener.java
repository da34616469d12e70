/* Stand-in for the ad SDK's ad listener. */
package com.xm.ark.adcore.ad.listener;

import com.xm.ark.adcore.core.bean.ErrorInfo;

public interface IAdListener {
    void onAdLoaded();

    void onAdFailed(String msg);

    void onAdShowed();

    void onAdShowFailed();

    void onAdShowFailed(ErrorInfo errorInfo);

    void onAdClosed();

    void onVideoFinish();
}
