/* Stand-in for the ad SDK's logged-in user. */
package com.xm.ark.base.beans.wx;

public class WxUserLoginResult {
    private String userId;
    private String aliUserId;
    private int mustangUserNum;

    public String getUserId() {
        return userId;
    }

    public String getAliUserId() {
        return aliUserId;
    }

    public int getMustangUserNum() {
        return mustangUserNum;
    }

    @Override
    public String toString() {
        return "WxUserLoginResult{userId=" + userId + ", aliUserId=" + aliUserId + ", mustangUserNum=" + mustangUserNum + "}";
    }
}
