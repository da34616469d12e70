/*
 * Stand-in for the ad SDK's account logout control (no account server): logout is always
 * offered, and a logout request sends nothing.
 */
package com.xm.ark.adcore.ad.controller;

import android.app.Activity;
import android.content.Context;

public final class LogoutController {
    private static LogoutController instance;

    /** Tells whether logout can be offered. */
    public interface CheckCallback {
        void onResult(boolean available);
    }

    public static synchronized LogoutController getInstance(Context context) {
        if (instance == null) {
            instance = new LogoutController();
        }
        return instance;
    }

    public void checkLogout(CheckCallback callback) {
        callback.onResult(isLogoutAvailable());
    }

    public boolean isLogoutAvailable() {
        return true;
    }

    public void openInnerAttribution(Activity activity) {
    }

    public void requestLogout(Runnable onSuccess, Runnable onFail) {
    }
}
