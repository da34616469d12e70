/* Stand-in for ByteDance AppLog (not served): no report server, so nothing starts. */
package com.bytedance.applog;

import android.content.Context;

public final class AppLog {
    private AppLog() {
    }

    public static void init(Context context, InitConfig initConfig) {
    }
}
