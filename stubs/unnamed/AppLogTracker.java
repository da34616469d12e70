package unnamed;

import android.content.Context;

/** Stand-in for the ad SDK's AppLog bridge: the app id and debug flag in force. */
public final class AppLogTracker {
    private static String appId;
    private static boolean debug;

    private AppLogTracker() {
    }

    public static void init(Context context, String id) {
        appId = id;
    }

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }
}
