/*
 * Carries four write-only ad fields that are set one by one and then serialized; since there are
 * no getters, the field names themselves become the keys in the output.
 */
package com.image.scanner.bean;

import androidx.annotation.Keep;

/**
 * The shown ad that a report names; written out with Gson.
 */
@Keep
public class ReportParams {

    private String adPlatform;
    private String adPosition;
    private String adId;
    private String adType;

    public void setAdPlatform(String adPlatform) {
        this.adPlatform = adPlatform;
    }

    public void setAdPosition(String adPosition) {
        this.adPosition = adPosition;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }
}
