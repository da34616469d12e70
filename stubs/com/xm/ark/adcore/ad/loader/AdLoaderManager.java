/*
 * Stand-in for the ad SDK's loader manager. With no ad config there is no position to preload:
 * each AdWorker loads its stand-in ad at once.
 */
package com.xm.ark.adcore.ad.loader;

public final class AdLoaderManager {
    private static final AdLoaderManager INSTANCE = new AdLoaderManager();

    public static AdLoaderManager getInstance() {
        return INSTANCE;
    }

    public void preload() {
    }

    public void setEnabled(boolean enabled) {
    }

    public void start() {
    }
}
