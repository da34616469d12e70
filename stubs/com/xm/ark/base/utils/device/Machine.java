/* Stand-in for the ad SDK's device helpers: the Android id (the SDK makes no requests here). */
package com.xm.ark.base.utils.device;

import android.content.Context;
import android.provider.Settings;

public final class Machine {
    private Machine() {
    }

    public static void initUserAgent(Context context) {
    }

    public static String getAndroidId(Context context) {
        if (context == null) {
            return null;
        }
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getDeviceAndroidId(Context context) {
        return getAndroidId(context);
    }
}
