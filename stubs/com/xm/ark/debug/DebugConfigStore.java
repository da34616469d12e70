/* Stand-in for the ad SDK's debug settings: none is set, each reads as its default. */
package com.xm.ark.debug;

public final class DebugConfigStore {
    private static final DebugConfigStore INSTANCE = new DebugConfigStore();

    public static DebugConfigStore getInstance() {
        return INSTANCE;
    }

    public String getString(String key, String defValue) {
        return defValue;
    }
}
