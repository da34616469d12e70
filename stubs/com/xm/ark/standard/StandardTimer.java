/* Stand-in for the ad SDK's operation timer (no operation is timed here). */
package com.xm.ark.standard;

public final class StandardTimer {
    private StandardTimer() {
    }

    public static void reset(int type) {
    }
}
