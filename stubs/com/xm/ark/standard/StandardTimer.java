package com.xm.ark.standard;

/** Stand-in for the ad SDK's operation timer: the time it was last reset. */
public final class StandardTimer {
    private static long startTime;

    private StandardTimer() {
    }

    public static void reset(int type) {
        startTime = System.currentTimeMillis();
    }
}
