package com.xm.ark.base.utils.device;

import android.content.Context;
import android.provider.Settings;

/** Stand-in for the ad SDK's device helpers: user agent and Android id. */
public final class Machine {
    private static String userAgent;

    private Machine() {
    }

    public static void initUserAgent(Context context) {
        userAgent = System.getProperty("http.agent");
    }

    public static String getUserAgent() {
        return userAgent;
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
