package com.xm.ark.base;

import android.app.Application;

/** Stand-in for the ad SDK's base layer start: keeps the application. */
public final class BaseApplicationProxy {
    private static Application application;

    private BaseApplicationProxy() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }
}
