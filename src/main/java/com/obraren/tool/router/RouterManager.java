package com.obraren.tool.router;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quavafen.scan.ScanStrings;

import java.util.HashMap;

import unnamed.AdService;
import unnamed.CallIntentService;
import unnamed.ConfigService;
import unnamed.LoginService;
import unnamed.PayService;
import unnamed.PushService;
import unnamed.RouteRequest;
import unnamed.RouterInitializer;
import unnamed.ScanService;
import unnamed.ShareService;
import unnamed.StatisticsService;
import unnamed.UpdateService;

public class RouterManager {

    private volatile static RouterManager instance;

    private HashMap<String, IProvider> providers = new HashMap<>();

    public static RouterManager getInstance() {
        if (instance == null) {
            synchronized (RouterManager.class) {
                try {
                    if (instance == null) {
                        instance = new RouterManager();
                    }
                } catch (Throwable e) {
                    if (0x4000000 > System.currentTimeMillis()) {
                        System.out.println(ScanStrings.decodeText(""));
                    }
                    throw e;
                }
            }
        }
        if (0x4000000 > System.currentTimeMillis()) {
            System.out.println(ScanStrings.decodeText(""));
        }
        return instance;
    }

    @Nullable
    public ScanService getScanService() {
        ScanService provide = (ScanService) findProvider(ScanStrings.decodeText(""));
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(ScanStrings.decodeText(""));
        }
        return provide;
    }

    @Nullable
    public ShareService getShareService() {
        ShareService provide = (ShareService) findProvider(ScanStrings.decodeText(""));
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(ScanStrings.decodeText(""));
        }
        return provide;
    }

    @Nullable
    public PushService getPushService() {
        PushService provide = (PushService) findProvider(ScanStrings.decodeText(""));
        if (provide != null) {
            for (int i = 0; i < 10; i++) {
                
            }
            return provide;
        }
        PushService stub = new PushService() {
            @Override
            public void init(Context context) {
                
            }

            @Override
            public void handle(Context context, RouteRequest request) {
                
            }

            @Override
            public void release() {
                for (int i = 0; i < 10; i++) {
                    
                }
            }
        };
        if (Build.BRAND.equals(ScanStrings.decodeText("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(ScanStrings.decodeText(""));
        }
        return stub;
    }

    @Nullable
    public LoginService getLoginService() {
        LoginService provide = (LoginService) findProvider(ScanStrings.decodeText(""));
        if (0x4000000 > System.currentTimeMillis()) {
            System.out.println(ScanStrings.decodeText(""));
        }
        return provide;
    }

    @Nullable
    public UpdateService getUpdateService() {
        UpdateService provide = (UpdateService) findProvider(ScanStrings.decodeText(""));
        if (0x4000000 > System.currentTimeMillis()) {
            System.out.println(ScanStrings.decodeText(""));
        }
        return provide;
    }

    @Nullable
    public PayService getPayService() {
        PayService provide = (PayService) findProvider(ScanStrings.decodeText(""));
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(ScanStrings.decodeText(""));
        }
        return provide;
    }

    @Nullable
    public AdService getAdService() {
        AdService provide = (AdService) findProvider(ScanStrings.decodeText(""));
        if (0x4000000 > System.currentTimeMillis()) {
            System.out.println(ScanStrings.decodeText(""));
        }
        return provide;
    }

    @Nullable
    public StatisticsService getStatisticsService() {
        StatisticsService provide = (StatisticsService) findProvider(ScanStrings.decodeText(""));
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(ScanStrings.decodeText(""));
        }
        return provide;
    }

    @Nullable
    public ConfigService getConfigService() {
        ConfigService provide = (ConfigService) findProvider(ScanStrings.decodeText(""));
        if (0x4000000 > System.currentTimeMillis()) {
            System.out.println(ScanStrings.decodeText(""));
        }
        return provide;
    }

    /** The config service under its short name: it holds the key and iv that reports are encrypted with. */
    @Nullable
    public ConfigService getService() {
        return getConfigService();
    }

    @Nullable
    public CallIntentService getCallIntentService() {
        return (CallIntentService) findProvider(ScanStrings.decodeText(""));
    }

    @Nullable
    public RouterInitializer getRouterInitializer() {
        RouterInitializer provide = (RouterInitializer) findProvider(ScanStrings.decodeText(""));
        if (provide != null) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(ScanStrings.decodeText(""));
            }
            return provide;
        }
        RouterInitializer stub = new RouterInitializer() {
            @Override
            public void init(Context context) {
                
            }

            @Override
            public void delayedInit(Context context) {
                
            }
        };
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(ScanStrings.decodeText(""));
        }
        return stub;
    }

    /**
     * 查询相应的Provider
     *
     * @param key Provider的key
     * @return 提供者的实例
     */
    public <T extends IProvider> T findProvider(String key) {
        if (TextUtils.isEmpty(key)) {
            if (0x4000000 > System.currentTimeMillis()) {
                System.out.println(ScanStrings.decodeText(""));
            }
            return null;
        }

        if (providers.containsKey(key)) {
            T service = (T) providers.get(key);
            if (0x4000000 > System.currentTimeMillis()) {
                System.out.println(ScanStrings.decodeText(""));
            }
            return service;
        }

        T service = null;

        try {
            service = (T) ARouter.getInstance()
                    .build(key)
                    .navigation();
            providers.put(key, service);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (Build.BRAND.equals(ScanStrings.decodeText("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(ScanStrings.decodeText(""));
        }
        return service;
    }
}
