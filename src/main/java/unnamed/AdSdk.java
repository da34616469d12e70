/*
 * A static entry point that starts the ad SDK; the login handler is the only parameter set before
 * the hand-over.
 */
package unnamed;

import android.app.Application;

import com.quavafen.scan.scenead.SceneAdListener;
import com.xm.ark.adcore.core.AdSdkEntry;
import com.xm.ark.adcore.core.SceneAdParams;

/**
 * The app's start of the ad SDK: the SDK's parameters, with the app's listener as its login
 * handler, handed to AdSdkEntry.
 */
public final class AdSdk {
    /**
     * No instances; init is the only entry.
     */
    private AdSdk() {
    }

    public static void init(Application application, SceneAdListener listener) {
        SceneAdParams params = new SceneAdParams();
        // The handler has to be in place before initSdkFull, because the SDK receives the
        // parameters at that call.
        params.setGotoLoginHandler(listener);
        AdSdkEntry.initSdkFull(application, params);
    }
}
