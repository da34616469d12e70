package unnamed;

import android.app.Application;

import com.xm.ark.adcore.core.SceneAdParams;

/** Stand-in for the ad SDK's start monitor: the time the start began. */
public final class InitMonitor {
    private static final InitMonitor INSTANCE = new InitMonitor();
    private long initTime;

    public static InitMonitor getInstance() {
        return INSTANCE;
    }

    public void onInit(Application application, SceneAdParams params) {
        initTime = System.currentTimeMillis();
    }
}
