/*
 * Fills the ad SDK's login hook by routing to the login page through ARouter.
 */
package com.quavafen.scan.scenead;

import com.alibaba.android.arouter.launcher.ARouter;
import com.xm.ark.adcore.core.SceneAdParams;

/**
 * The app's side of the ad SDK: when the SDK asks for a login, the app's login page opens.
 */
public class SceneAdListener implements SceneAdParams.GotoLoginHandler {
    @Override
    public void gotoLogin() {
        // This path must match the one the login page registers with ARouter.
        ARouter.getInstance().build("/account/login").navigation();
    }
}
