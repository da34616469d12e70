/* Stand-in for the ad SDK's WeChat login callback: the user, or null when login failed. */
package com.xm.ark.base.beans.wx;

public interface IWxCallback {
    void loginCallback(WxUserLoginResult result);
}
