package com.xm.ark.debug;

import com.xm.ark.base.log.LogConfigE;

/** Stand-in for the ad SDK's debug log page: every log category. */
public final class ADLogPageDebug {
    private ADLogPageDebug() {
    }

    public static LogConfigE[] getLogConfigs() {
        return LogConfigE.values();
    }
}
