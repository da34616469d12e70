/*
 * Stand-in for the ad SDK's service registry. Each service is its plain stand-in: sign-in,
 * payment, dialogs and config have no server behind them.
 */
package com.xm.ark.base.services;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

public final class ModuleService {
    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();

    static {
        SERVICES.put(IUserService.class, new IUserService.EmptyService());
        SERVICES.put(IWeChatService.class, new IWeChatService.EmptyService());
        SERVICES.put(IAliSdkService.class, new IAliSdkService.EmptyService());
        SERVICES.put(ISupportService.class, new ISupportService.EmptyService());
        SERVICES.put(IInnerBuyService.class, new IInnerBuyService.EmptyService());
        SERVICES.put(IModuleSceneAdService.class, new IModuleSceneAdService.EmptyService());
        SERVICES.put(ISdkConfigService.class, new ISdkConfigService.EmptyService());
    }

    private ModuleService() {
    }

    public static void init(Application app) {
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> cls) {
        return (T) SERVICES.get(cls);
    }
}
