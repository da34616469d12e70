/*
 * Keeps one DatabaseRegistry per registry class in a static map, and one DbHelper per helper class
 * inside each registry, creating both by reflection when missing. init must run before get for a
 * given registry class. init creates missing instances, binds each listed helper to its registry,
 * and builds the ModuleDbHelper only on the first init of that registry. get then looks both up
 * and throws if either was never registered.
 */
package com.zx.a.crypto;

import android.content.Context;

import com.quavafen.scan.ScanStrings;

import java.util.HashMap;
import java.util.Map;

public class ComponentRegistry {

    public static Map<Class<? extends DatabaseRegistry>, DatabaseRegistry> modules = new HashMap<>();

    public static void init(Context context, Class<? extends DatabaseRegistry> clazz, Class<? extends DbHelper>... classes) throws IllegalAccessException, InstantiationException {
        // Only the application context is kept, and it is used only on the first init of a
        // registry; later calls with other contexts don't change the ModuleDbHelper.
        context = context.getApplicationContext();
        // 获取Registry
        DatabaseRegistry registry = modules.get(clazz);
        if (registry == null) {
            registry = clazz.newInstance();
            modules.put(clazz, registry);
        }
        // 获取Helper
        for (Class<? extends DbHelper> helperClass : classes) {
            DbHelper helper = registry.helperMap.get(helperClass);
            if (helper == null) {
                // Calling init again with a helper class that is already registered reuses the
                // existing instance, so there is one instance per helper class within each
                // registry.
                helper = helperClass.newInstance();
                registry.helperMap.put(helperClass, helper);
            }
            // 绑定Registry
            helper.provider = registry;
        }
        // 初始化（只执行一次）
        if (!registry.initialized.getAndSet(true)) {
            // 创建数据库Helper
            registry.helper = new ModuleDbHelper(registry, context, registry.getDatabaseName(), null, registry.getDatabaseVersion());
            for (Class<? extends DbHelper> cls : registry.helperMap.keySet()) {
                registry.helperMap.get(cls);
            }
        }
    }

    public static <T extends DbHelper> T get(Class<? extends DatabaseRegistry> registryClass, Class<T> helperClass) {
        DatabaseRegistry registry = modules.get(registryClass);
        if (registry == null) {
            throw new RuntimeException(MessageBuilder
                    .build(ScanStrings.decodeText(""))
                    .append(registryClass.getSimpleName())
                    .append(ScanStrings.decodeText("")).toString());
        }
        DbHelper helper = registry.helperMap.get(helperClass);
        if (helper == null) {
            throw new RuntimeException(MessageBuilder
                    .build(ScanStrings.decodeText(""))
                    .append(helperClass.getSimpleName())
                    .append(ScanStrings.decodeText(""))
                    .append(registry.getDatabaseName())
                    .toString());
        }
        return (T) helper;
    }

}
