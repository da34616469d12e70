/* Stand-in for the ad SDK's content log. */
package com.xm.ark.content.base;

import android.util.Log;

public final class ContentLog {
    private ContentLog() {
    }

    public static void developE(Throwable throwable) {
        Log.e("ContentLog", String.valueOf(throwable.getMessage()), throwable);
    }
}
