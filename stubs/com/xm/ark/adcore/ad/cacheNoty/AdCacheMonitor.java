/*
 * Stand-in for the ad SDK's cache monitor: keeps the registered listeners (a listener bound to a
 * lifecycle leaves when it is destroyed).
 */
package com.xm.ark.adcore.ad.cacheNoty;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AdCacheMonitor {
    private static final List<AdCacheListener> LISTENERS = new ArrayList<>();
    private static final Map<Integer, List<PositionCacheListener>> POSITION_LISTENERS = new HashMap<>();

    private AdCacheMonitor() {
    }

    public static void addPositionListener(int positionType, PositionCacheListener listener) {
        List<PositionCacheListener> list = POSITION_LISTENERS.get(positionType);
        if (list == null) {
            list = new ArrayList<>();
            POSITION_LISTENERS.put(positionType, list);
        }
        list.add(listener);
    }

    public static void register(LifecycleOwner owner, AdCacheListener listener) {
        LISTENERS.add(listener);
        if (owner != null) {
            owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    unregister(listener);
                }
            });
        }
    }

    public static void unregister(AdCacheListener listener) {
        LISTENERS.remove(listener);
    }
}
