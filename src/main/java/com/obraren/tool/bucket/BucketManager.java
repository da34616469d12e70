package com.obraren.tool.bucket;

import android.app.Application;
import android.os.Build;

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
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return BucketBuildConfig.VERSION_CODE;
    }

    public static String getVersionName() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return BucketBuildConfig.VERSION_NAME;
    }

    public static Application getApplication() {
        Application application = BucketManager.application;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return application;
    }

    public static BucketOptions getConfig() {
        BucketOptions options = BucketManager.config;
        if (0x4000000 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return options;
    }

    public static void init(Application application, BucketOptions config) {
        BucketManager.config = config;
        BucketManager.application = application;

        MMKV.initialize(application);
        if (DebugUtils.isDebug()) {
            ARouter.openLog();
            ARouter.openDebug();
            ARouter.printStackTrace();
        }

        ARouter.init(application);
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
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                }
            }, 1000L);
        }
        ModuleRegistry.register(new RegistryCallback());
    }


}
