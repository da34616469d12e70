/* Stand-in for the ad SDK's AppLog bridge (AppLog is a stand-in: nothing to bridge). */
package unnamed;

import android.content.Context;

public final class AppLogTracker {
    private AppLogTracker() {
    }

    public static void init(Context context, String id) {
    }

    public static void setDebug(boolean isDebug) {
    }
}
