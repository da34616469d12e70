/* Stand-in for the ad SDK's log switch (the SDK's own logs are not written here). */
package com.xm.ark.base.utils.log;

public final class LogUtils {
    private LogUtils() {
    }

    public static void setDebug(boolean isDebug) {
    }
}
