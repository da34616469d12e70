/* Stand-in for the ad SDK's log switch (the SDK's own logs are not written here). */
package com.xm.ark.base.log;

public final class LogManagement {
    private static final LogManagement INSTANCE = new LogManagement();

    public static LogManagement getInstance() {
        return INSTANCE;
    }

    public void initEnableLog(LogConfigE[] configs) {
    }
}
