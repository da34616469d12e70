/*
 * Stand-in for the ad SDK's start parameters. The app sets none of the ad keys, so each holds its
 * plain default; the login handler is the app's.
 */
package com.xm.ark.adcore.core;

import com.xm.ark.base.log.LogConfigE;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class SceneAdParams {
    private final Map<String, String[]> appKeysByAdSource = new HashMap<>();
    private String userIdentify;
    private String activityChannel;
    private GotoLoginHandler gotoLoginHandler;

    /** Gives the header of the SDK's requests. */
    public interface RequestHeaderHandler {
        JSONObject getRequestHeader();
    }

    /** Opens the app's login. */
    public interface GotoLoginHandler {
        void gotoLogin();
    }

    public String getPrdid() {
        return "";
    }

    public boolean isDebug() {
        return false;
    }

    public String getChannel() {
        return "";
    }

    public String getCsjAppId() {
        return "";
    }

    public String getGdtAppId() {
        return "";
    }

    public String getKuaiShouAppId() {
        return "";
    }

    public String getMobvistaAppId() {
        return "";
    }

    public String getMobvistaAppKey() {
        return "";
    }

    public String getCsjGameAppId() {
        return "";
    }

    public void setAppKeysByAdSource(String adSource, String... keys) {
        appKeysByAdSource.put(adSource, keys);
    }

    public int getMaxAdCacheMinute() {
        return -1;
    }

    public LogConfigE[] getLogConfig() {
        return null;
    }

    public boolean isEnableInnerTrack() {
        return false;
    }

    public int getFlags() {
        return 0;
    }

    public int getPrivacyCategory() {
        return 0;
    }

    public boolean isNeedInitOaid() {
        return false;
    }

    public boolean isNeedRequestIMEI() {
        return false;
    }

    public RequestHeaderHandler getRequestHeaderHandler() {
        return null;
    }

    public boolean isEnableInnerAttribution() {
        return false;
    }

    public String getUserIdentify() {
        return userIdentify;
    }

    public void setUserIdentify(String userIdentify) {
        this.userIdentify = userIdentify;
    }

    public GotoLoginHandler getGotoLoginHandler() {
        return gotoLoginHandler;
    }

    public void setGotoLoginHandler(GotoLoginHandler gotoLoginHandler) {
        this.gotoLoginHandler = gotoLoginHandler;
    }

    public String getWxAppId() {
        return "";
    }

    public String getActivityChannel() {
        return activityChannel;
    }

    public void setActivityChannel(String activityChannel) {
        this.activityChannel = activityChannel;
    }

    public int getNetMode() {
        return 1;
    }

    public boolean isExistsLoginModule() {
        return true;
    }

    public String getAppVersion() {
        return "";
    }

    public int getAppVersionCode() {
        return 0;
    }

    public String getRewardUnit() {
        return "";
    }
}
