/* Stand-in for the ad SDK's debug log page: every log category. */
package com.xm.ark.debug;

import com.xm.ark.base.log.LogConfigE;

public final class ADLogPageDebug {
    private ADLogPageDebug() {
    }

    public static LogConfigE[] getLogConfigs() {
        return LogConfigE.values();
    }
}
