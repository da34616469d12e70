package com.xm.ark.debug;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the ad SDK's debug settings (none are set here). */
public final class DebugConfigStore {
    private static final DebugConfigStore INSTANCE = new DebugConfigStore();
    private final Map<String, String> values = new HashMap<>();

    public static DebugConfigStore getInstance() {
        return INSTANCE;
    }

    public String getString(String key, String defValue) {
        String value = values.get(key);
        return value != null ? value : defValue;
    }
}
