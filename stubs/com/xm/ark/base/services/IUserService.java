/* Stand-in for the ad SDK's user service. */
package com.xm.ark.base.services;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.beans.wx.WxUserLoginResult;

public interface IUserService {
    WxUserLoginResult getWxUserInfo();

    void loginByAdHead(Response.Listener<WxUserLoginResult> listener, Response.ErrorListener errorListener);

    /** No sign-in server: no user, and every login fails. */
    class EmptyService implements IUserService {
        @Override
        public WxUserLoginResult getWxUserInfo() {
            return null;
        }

        @Override
        public void loginByAdHead(Response.Listener<WxUserLoginResult> listener, Response.ErrorListener errorListener) {
            errorListener.onErrorResponse(new VolleyError("no sign-in server"));
        }
    }
}
