/* Stand-in for the ad SDK's marks: the time each key was set. No IMEI is read. */
package com.xm.ark.standard;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class StandardStore {
    private static final StandardStore INSTANCE = new StandardStore();
    private final Map<String, Long> marks = new HashMap<>();

    public static StandardStore getInstance() {
        return INSTANCE;
    }

    public synchronized void put(String key) {
        marks.put(key, System.currentTimeMillis());
    }

    public synchronized long getLong(String key) {
        Long value = marks.get(key);
        return value == null ? 0L : value;
    }

    public void requestImei(Context context) {
    }
}
