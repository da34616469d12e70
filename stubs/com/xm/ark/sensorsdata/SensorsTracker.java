package com.xm.ark.sensorsdata;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the ad SDK's event tracker: no analytics server, events are kept in memory. */
public final class SensorsTracker {
    private static final SensorsTracker INSTANCE = new SensorsTracker();
    private final List<JSONObject> events = new ArrayList<>();

    public static SensorsTracker getInstance() {
        return INSTANCE;
    }

    public synchronized void trackProperties(JSONObject properties) {
        events.add(properties);
    }

    public synchronized void track(String eventName, JSONObject properties) {
        events.add(properties);
    }

    public synchronized void upload(JSONObject properties) {
        events.add(properties);
    }

    public synchronized void trackCustom(JSONObject properties) {
        events.add(properties);
    }
}
