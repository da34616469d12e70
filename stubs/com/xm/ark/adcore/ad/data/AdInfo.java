/* Stand-in for the ad SDK's data of a shown ad: platform, position, ad id and ad type. */
package com.xm.ark.adcore.ad.data;

public class AdInfo {
    private final String adPlatform;
    private final String adPosition;
    private final String adId;
    private final int adType;

    public AdInfo(String adPlatform, String adPosition, String adId, int adType) {
        this.adPlatform = adPlatform;
        this.adPosition = adPosition;
        this.adId = adId;
        this.adType = adType;
    }

    public String getAdPlatform() {
        return adPlatform;
    }

    public String getAdPosition() {
        return adPosition;
    }

    public String getAdId() {
        return adId;
    }

    public int getAdType() {
        return adType;
    }
}
