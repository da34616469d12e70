package com.xm.ark.sensorsdata;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Stand-in for the ad SDK's page tracking: counts the activities started and not stopped. */
public class SensorsActivityLifecycle implements Application.ActivityLifecycleCallbacks {
    private int started;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        started++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        started--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
