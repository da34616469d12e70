/* Stand-in for the ad SDK's activity channel report (no ad server: nothing is sent). */
package com.xm.ark.adcore.ad.controller;

import android.content.Context;

public final class ActivityChannelController {
    private static ActivityChannelController instance;

    public static synchronized ActivityChannelController getInstance(Context context) {
        if (instance == null) {
            instance = new ActivityChannelController();
        }
        return instance;
    }

    public void updateChannel(String channel) {
    }
}
