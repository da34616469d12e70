/*
 * One shared instance, created on first use of the holder class, whose refresh overwrites config
 * with the result of ConfigFetcher2.fetch.
 */
package com.zx.a.crypto;

/**
 * Keeps the configuration fetched after each settings load.
 */
public class StatsManager {

    public static final class StatsManagerHolder {
        public static final StatsManager instance = new StatsManager();
    }

    public volatile String config;

    public void refresh() throws Exception {
        // A fetch that throws leaves the old value in place.
        config = ConfigFetcher2.fetch();
    }
}
