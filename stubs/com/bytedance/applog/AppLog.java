package com.bytedance.applog;

import android.content.Context;

/** Stand-in for ByteDance AppLog (not served): no report server, it keeps its config. */
public final class AppLog {
    private static InitConfig config;

    private AppLog() {
    }

    public static void init(Context context, InitConfig initConfig) {
        config = initConfig;
    }

    public static InitConfig getInitConfig() {
        return config;
    }
}
