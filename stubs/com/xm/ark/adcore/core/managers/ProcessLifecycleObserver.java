package com.xm.ark.adcore.core.managers;

/** Stand-in for the ad SDK's app foreground/background observer (no ad server to tell). */
public final class ProcessLifecycleObserver {
    private ProcessLifecycleObserver() {
    }

    public static void init() {
    }
}
