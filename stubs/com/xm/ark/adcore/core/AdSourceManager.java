/* Stand-in for the ad SDK's ad source list: no ad network is linked, so the list is empty. */
package com.xm.ark.adcore.core;

import com.xm.ark.adcore.ad.source.AdSource;

import java.util.ArrayList;
import java.util.List;

public final class AdSourceManager {
    private static AdSourceManager instance;
    private final List<AdSource> adSources = new ArrayList<>();

    public static synchronized AdSourceManager getInstance(SceneAdParams params) {
        if (instance == null) {
            instance = new AdSourceManager();
        }
        return instance;
    }

    public static AdSourceManager getInstance() {
        return getInstance(null);
    }

    public List<AdSource> getAdSources() {
        return adSources;
    }

    public void setNetworkEnabled(boolean networkEnabled) {
    }
}
