/* Stand-in for the ad SDK's Alipay service (no sign-in server: nothing happens). */
package com.xm.ark.base.services;

import android.app.Activity;

import com.xm.ark.base.beans.ali.IAliCallback;

public interface IAliSdkService {
    void callAliLoginAuthorize(Activity activity, boolean isNeedShowLoading, IAliCallback callback);

    class EmptyService implements IAliSdkService {
        @Override
        public void callAliLoginAuthorize(Activity activity, boolean isNeedShowLoading, IAliCallback callback) {
        }
    }
}
