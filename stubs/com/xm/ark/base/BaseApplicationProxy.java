/* Stand-in for the ad SDK's base layer start (its base services are the other stand-ins). */
package com.xm.ark.base;

import android.app.Application;

public final class BaseApplicationProxy {
    private BaseApplicationProxy() {
    }

    public static void init(Application app) {
    }
}
