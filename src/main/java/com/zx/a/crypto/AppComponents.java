/*
 * Holds the SDK's database helper and config loader. Both holders expose the same single instance,
 * created when either one is first touched.
 */
package com.zx.a.crypto;

/**
 * The SDK's shared parts, made once the database registry is set up (SettingsStore.loadFromDatabase).
 */
public class AppComponents {

    public static final class Holder {
        public static final AppComponents instance = new AppComponents(), INSTANCE = instance;
    }

    public static final class ComponentsHolder {
        public static final AppComponents instance = Holder.instance;
    }

    /**
     * dbApi is a second name for the same helper object.
     */
    public final SecureDatabaseHelper secureDb = ComponentRegistry.get(DbManager.class, SecureDatabaseHelper.class), dbApi = secureDb;
    public final ConfigLoader configLoader = new ConfigLoader();
}
