/*
 * Decides whether the settings synced from the server are recent enough to reuse.
 */
package com.zx.a.crypto;

import java.util.concurrent.TimeUnit;

public class FreshnessCheck {

    /**
     * @return whether the settings were loaded from the server less than a day ago
     */
    public static boolean isFresh() {
        // A time of zero means never synced and always counts as stale.
        return SettingsStore.lastSyncTime > 0
                && System.currentTimeMillis() - SettingsStore.lastSyncTime < TimeUnit.DAYS.toMillis(1);
    }
}
