/* Stand-in for the ad SDK's event tracker (no analytics server: events go nowhere). */
package com.xm.ark.sensorsdata;

import org.json.JSONObject;

public final class SensorsTracker {
    private static final SensorsTracker INSTANCE = new SensorsTracker();

    public static SensorsTracker getInstance() {
        return INSTANCE;
    }

    public void trackProperties(JSONObject properties) {
    }

    public void track(String eventName, JSONObject properties) {
    }

    public void upload(JSONObject properties) {
    }

    public void trackCustom(JSONObject properties) {
    }
}
