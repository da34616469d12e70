/*
 * Looks up package details through the package manager of the app context.
 */
package com.zx.a.crypto;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class PackageHelper {

    public static PackageInfo getPackageInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        // Throws NameNotFoundException when the package is not installed; SettingsStore.appContext
        // must be set first.
        return DeviceInfo.getPackageManager(SettingsStore.appContext).getPackageInfo(packageName, flags);
    }

    /**
     * @return the package name of the store that installed the app, null when it was not installed by one
     */
    public static String getInstallerInfo() {
        return DeviceInfo.getPackageManager(SettingsStore.appContext).getInstallerPackageName(SettingsStore.packageName);
    }
}
