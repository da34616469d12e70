/* Stand-in for the ad SDK's ad config (no ad config server: nothing to load). */
package com.xm.ark.adcore.ad.loader.config;

public final class AdConfigCenter {
    private static final AdConfigCenter INSTANCE = new AdConfigCenter();

    public static AdConfigCenter getInstance() {
        return INSTANCE;
    }

    public void init() {
    }

    public void loadConfig() {
    }
}
