/* Stand-in for the ad SDK's debug-mode set-up check (nothing to check without ad keys). */
package com.xm.ark.debug.check;

import android.content.Context;

public final class DebugChecker {
    private static final DebugChecker INSTANCE = new DebugChecker();

    public static DebugChecker getInstance() {
        return INSTANCE;
    }

    public void check(Context context) {
    }
}
