/* Stand-in for the ad SDK's WeChat service. */
package com.xm.ark.base.services;

import android.content.Context;

import com.xm.ark.base.beans.wx.IWxCallback;

public interface IWeChatService {
    void setWebWxLoginCallback(IWxCallback callback);

    void callWxLoginAuthorize(Context context, int type, IWxCallback callback);

    /** No sign-in server: authorisation fails with no user. */
    class EmptyService implements IWeChatService {
        @Override
        public void setWebWxLoginCallback(IWxCallback callback) {
        }

        @Override
        public void callWxLoginAuthorize(Context context, int type, IWxCallback callback) {
            callback.loginCallback(null);
        }
    }
}
