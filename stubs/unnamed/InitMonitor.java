/* Stand-in for the ad SDK's start monitor (no ad server to report the start to). */
package unnamed;

import android.app.Application;

import com.xm.ark.adcore.core.SceneAdParams;

public final class InitMonitor {
    private static final InitMonitor INSTANCE = new InitMonitor();

    public static InitMonitor getInstance() {
        return INSTANCE;
    }

    public void onInit(Application application, SceneAdParams params) {
    }
}
