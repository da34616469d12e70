/*
 * Stand-in for the ad SDK's in-app launcher: a web address opens the plain web screen. The SDK's
 * JSON actions name their targets under keys that are hidden here, so they open nothing.
 */
package com.xm.ark.adcore.core.launch;

import android.content.Context;

import com.xm.ark.adcore.web.CommonWebViewActivity;

public final class SceneLauncher {
    private SceneLauncher() {
    }

    public static void launch(Context context, String action) {
        if (action != null && (action.startsWith("http://") || action.startsWith("https://"))) {
            CommonWebViewActivity.start(context, "", action);
        }
    }
}
