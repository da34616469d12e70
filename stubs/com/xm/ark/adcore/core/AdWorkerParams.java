/* Stand-in for the ad SDK's worker parameters: the container a banner ad goes into. */
package com.xm.ark.adcore.core;

import android.view.ViewGroup;

public class AdWorkerParams {
    private ViewGroup bannerContainer;

    public ViewGroup getBannerContainer() {
        return bannerContainer;
    }

    public void setBannerContainer(ViewGroup bannerContainer) {
        this.bannerContainer = bannerContainer;
    }
}
