package com.xm.ark.base.beans.wx;

/** Stand-in for the ad SDK's WeChat login callback: the user, or null when login failed. */
public interface IWxCallback {
    void loginCallback(WxUserLoginResult result);
}
