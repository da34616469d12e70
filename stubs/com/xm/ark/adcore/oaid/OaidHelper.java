/* Stand-in for the ad SDK's OAID reader: no vendor id service, so the callback runs with none. */
package com.xm.ark.adcore.oaid;

import android.content.Context;

public final class OaidHelper {
    private static OaidHelper instance;

    public static synchronized OaidHelper getInstance(Context context) {
        if (instance == null) {
            instance = new OaidHelper();
        }
        return instance;
    }

    public void requestOaid(Context context, Runnable callback) {
        callback.run();
    }
}
