/* Stand-in for the ad SDK's app foreground/background observer (no ad server to tell). */
package com.xm.ark.adcore.core.managers;

public final class ProcessLifecycleObserver {
    private ProcessLifecycleObserver() {
    }

    public static void init() {
    }
}
