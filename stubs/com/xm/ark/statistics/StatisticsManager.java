/* Stand-in for the ad SDK's statistics (no statistics server: events go nowhere). */
package com.xm.ark.statistics;

import android.content.Context;

public final class StatisticsManager {
    private static final StatisticsManager INSTANCE = new StatisticsManager();

    public static StatisticsManager getInstance(Context context) {
        return INSTANCE;
    }

    public void init() {
    }

    public void start() {
    }

    public void trackEvent(String event) {
    }

    public void trackDuration(String event, long duration) {
    }

    public void flush() {
    }
}
