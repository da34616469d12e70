/*
 * Holds the application and options in static fields for process-wide access, and runs the startup
 * sequence in init. getApplication and getConfig return null until init has run. init sets up MMKV
 * storage and ARouter first, then schedules later work. The router initializer runs after 2000 ms
 * and, in debug builds only, crash reporting runs after 1000 ms.
 */
package com.obraren.tool.bucket;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.mmkv.MMKV;
import com.obraren.tool.network.NetworkManager;
import com.obraren.tool.router.RouterManager;
import com.obraren.tool.statistics.CrashReportConfigurator;
import com.obraren.tool.utils.DebugUtils;
import com.obraren.tool.utils.DelayUtils;

import unnamed.ModuleRegistry;
import unnamed.RegistryCallback;

public class BucketManager {

    private static Application application;
    private static BucketOptions config;

    public static int getVersionCode() {
        // Both version values come from this package's BuildConfig constants, here 611000 with
        // 6.1.1 as the name.
        return BuildConfig.VERSION_CODE;
    }

    public static String getVersionName() {
        return BuildConfig.VERSION_NAME;
    }

    public static Application getApplication() {
        return BucketManager.application;
    }

    public static BucketOptions getConfig() {
        return BucketManager.config;
    }

    public static void init(Application application, BucketOptions config) {
        BucketManager.config = config;
        BucketManager.application = application;

        MMKV.initialize(application);
        if (DebugUtils.isDebug()) {
            // ARouter's log and debug switches take effect only when they are set before the
            // ARouter.init call below.
            ARouter.openLog();
            ARouter.openDebug();
            ARouter.printStackTrace();
        }

        ARouter.init(application);
        // getRouterInitializer never returns null, so delayedInit can be called without a null
        // check.
        DelayUtils.runDelayed(() -> {
            RouterManager.getInstance().getRouterInitializer().delayedInit(application);
        }, 2000L);
        ModuleRegistry.init(application);
        NetworkManager.init(application);
        if (DebugUtils.isDebug()) {
            DelayUtils.runDelayed(new Runnable() {
                @Override
                public void run() {

                    CrashReportConfigurator.start(application);
                }
            }, 1000L);
        }
        ModuleRegistry.register(new RegistryCallback());
    }


}
