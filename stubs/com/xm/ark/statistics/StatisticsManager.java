package com.xm.ark.statistics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ad SDK's statistics: no statistics server, so events and durations wait in
 * memory until a flush drops them.
 */
public final class StatisticsManager {
    private static StatisticsManager instance;
    private final List<String> pending = new ArrayList<>();
    private boolean started;

    public static synchronized StatisticsManager getInstance(Context context) {
        if (instance == null) {
            instance = new StatisticsManager();
        }
        return instance;
    }

    public void init() {
    }

    public void start() {
        started = true;
    }

    public synchronized void trackEvent(String event) {
        pending.add(event);
    }

    public synchronized void trackDuration(String event, long duration) {
        pending.add(event + ":" + duration);
    }

    public synchronized void flush() {
        pending.clear();
    }
}
