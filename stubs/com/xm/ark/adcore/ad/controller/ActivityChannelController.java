package com.xm.ark.adcore.ad.controller;

import android.content.Context;

/** Stand-in for the ad SDK's activity channel report (no ad server: keeps the channel). */
public final class ActivityChannelController {
    private static ActivityChannelController instance;
    private String channel;

    public static synchronized ActivityChannelController getInstance(Context context) {
        if (instance == null) {
            instance = new ActivityChannelController();
        }
        return instance;
    }

    public void updateChannel(String channel) {
        this.channel = channel;
    }
}
