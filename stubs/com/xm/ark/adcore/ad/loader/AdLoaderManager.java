package com.xm.ark.adcore.ad.loader;

/**
 * Stand-in for the ad SDK's loader manager. With no ad config there is no position to preload:
 * each AdWorker loads its stand-in ad at once.
 */
public final class AdLoaderManager {
    private static final AdLoaderManager INSTANCE = new AdLoaderManager();
    private boolean enabled = true;
    private boolean started;

    public static AdLoaderManager getInstance() {
        return INSTANCE;
    }

    public void preload() {
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void start() {
        started = true;
    }
}
