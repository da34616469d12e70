/*
 * Reads the stored authorisation level to say whether the user must still be asked and whether the
 * SDK may work.
 */
package com.zx.a.crypto;

import android.os.Handler;
import android.os.Looper;

/**
 * The user's authorisation of the SDK, kept as the level record: -1 not asked yet, 1 authorised, else refused.
 */
public class PermissionManager {

    /**
     * A handler on the main looper, for posting work such as the consent dialog to the UI thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static final class Holder {
        public static final PermissionManager instance = new PermissionManager();
    }

    public boolean needsRequest() {
        return SettingsStore.level == -1;
    }

    public boolean isGranted() {
        return SettingsStore.level == 1;
    }
}
