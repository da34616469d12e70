/* Stand-in for the ad SDK's ad action control: watches activities, acts on none. */
package com.xm.ark.adcore.ad.loader.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class AdActionControl implements Application.ActivityLifecycleCallbacks {
    private static final AdActionControl INSTANCE = new AdActionControl();

    public static AdActionControl getInstance() {
        return INSTANCE;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
