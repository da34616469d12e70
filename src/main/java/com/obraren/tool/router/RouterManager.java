/*
 * Looks up ARouter service providers by route path and caches them per key in a single lazily
 * created instance. Each typed getter passes its key to findProvider and casts the result. Most
 * getters return null when nothing is found. getPushService and getRouterInitializer instead fall
 * back to do-nothing implementations, so callers can use them without a check.
 */
package com.obraren.tool.router;

import android.content.Context;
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

    /**
     * The field is volatile so that the double-checked locking in getInstance never hands another
     * thread a partly built instance.
     */
    private volatile static RouterManager instance;

    /**
     * Cache keyed by route path. It keeps null results too, because findProvider stores whatever
     * navigation returns.
     */
    private HashMap<String, IProvider> providers = new HashMap<>();

    public static RouterManager getInstance() {
        if (instance == null) {
            synchronized (RouterManager.class) {
                try {
                    if (instance == null) {
                        instance = new RouterManager();
                    }
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
        return instance;
    }

    @Nullable
    public ScanService getScanService() {
        return (ScanService) findProvider(ScanStrings.decodeText(""));
    }

    @Nullable
    public ShareService getShareService() {
        return (ShareService) findProvider(ScanStrings.decodeText(""));
    }

    @Nullable
    public PushService getPushService() {
        PushService provide = (PushService) findProvider(ScanStrings.decodeText(""));
        if (provide != null) {
            return provide;
        }
        // When the lookup yields null, each call builds a fresh no-op instance, so this getter
        // never returns null.
        return new PushService() {
            @Override
            public void init(Context context) {
                
            }

            @Override
            public void handle(Context context, RouteRequest request) {
                
            }

            @Override
            public void release() {
            }
        };
    }

    @Nullable
    public LoginService getLoginService() {
        return (LoginService) findProvider(ScanStrings.decodeText(""));
    }

    @Nullable
    public UpdateService getUpdateService() {
        return (UpdateService) findProvider(ScanStrings.decodeText(""));
    }

    @Nullable
    public PayService getPayService() {
        return (PayService) findProvider(ScanStrings.decodeText(""));
    }

    @Nullable
    public AdService getAdService() {
        return (AdService) findProvider(ScanStrings.decodeText(""));
    }

    @Nullable
    public StatisticsService getStatisticsService() {
        return (StatisticsService) findProvider(ScanStrings.decodeText(""));
    }

    @Nullable
    public ConfigService getConfigService() {
        return (ConfigService) findProvider(ScanStrings.decodeText(""));
    }

    /** The config service under its short name: it holds the key and iv that reports are encrypted with. */
    @Nullable
    public ConfigService getService() {
        // This method shares getConfigService's key and cache, so both return the same instance.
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
            return provide;
        }
        // Same fallback as for push: a new no-op initializer. Callers such as the delayed
        // delayedInit call therefore need no null check.
        return new RouterInitializer() {
            @Override
            public void init(Context context) {
                
            }

            @Override
            public void delayedInit(Context context) {
                
            }
        };
    }

    /**
     * 查询相应的Provider
     *
     * @param key Provider的key
     * @return 提供者的实例
     */
    public <T extends IProvider> T findProvider(String key) {
        // A null or empty key returns null without touching ARouter or the cache.
        if (TextUtils.isEmpty(key)) {
            return null;
        }

        // containsKey is used rather than a null check on get, so a cached null answers at once
        // instead of navigating again.
        if (providers.containsKey(key)) {
            return (T) providers.get(key);
        }

        T service = null;

        try {
            // The unchecked cast does not fail here. A provider of another type only fails later,
            // at the caller's typed cast.
            service = (T) ARouter.getInstance()
                    .build(key)
                    .navigation();
            providers.put(key, service);
        } catch (Exception e) {
            // A lookup that throws is logged and not cached, so the next call for this key tries
            // ARouter again.
            e.printStackTrace();
        }

        return service;
    }
}
