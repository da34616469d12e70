/* Stand-in for the ad SDK's content position config. */
package com.xm.ark.content.base.model;

public class ContentConfig {
    public String contentPosId;
    public String contentPosName;
    public int type;
    public String stgId;
    public String platform;
    public String sourceId;
    public String adPosId;
    private int channelId;
    private String sessionId;

    public int getChannelId() {
        return channelId;
    }

    public String getSessionId() {
        return sessionId;
    }
}
