/* Stand-in for the ad SDK's ad request: the ad position asked for. */
package com.xm.ark.base.common.ad;

public class SceneAdRequest {
    private final String adPositionId;

    public SceneAdRequest(String adPositionId) {
        this.adPositionId = adPositionId;
    }

    public String getAdPositionId() {
        return adPositionId;
    }
}
