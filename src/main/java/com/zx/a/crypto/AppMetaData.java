/*
 * Reads the app's manifest meta-data through the package manager and derives values from it,
 * caching the bundle and the package name in SettingsStore so later calls reuse them. getMetaData
 * is the shared entry point. getMetaDataValues filters its keys by a decoded prefix, and
 * loadBuildTag stores one entry as SettingsStore.buildTag. getAppKey tries
 * SettingsStore.appVersion, then a meta-data entry, and only then the native a applied to the
 * package name, which needs a non-empty build tag first.
 */
package com.zx.a.crypto;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.quavafen.scan.ScanStrings;
import com.zx.module.annotation.Java2C;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Set;

import org.json.JSONArray;

public class AppMetaData {
    /**
     * Keeps values whose keys start with a decoded prefix and skips null or empty values; a
     * missing bundle or a failed package lookup yields an empty array, not an exception.
     */
    public static JSONArray getMetaDataValues() {
        JSONArray res = new JSONArray();

        try {
            Bundle metaData = getMetaData(SettingsStore.appContext);
            if (metaData == null) return res;

            Set<String> keys = metaData.keySet();

            for (String key : keys) {
                if (key.startsWith(ScanStrings.decodeText(""))) {
                    String value = metaData.getString(key);
                    if (!TextUtils.isEmpty(value)) {
                        res.put(value);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Logger.error(e);
        }

        return res;
    }

    public static Bundle getMetaData(Context context) throws PackageManager.NameNotFoundException {
        // The bundle is fetched once and kept in SettingsStore.metaData; when the manifest has no
        // meta-data, ai.metaData is null, so nothing is cached and the lookup repeats on every
        // call.
        if (SettingsStore.metaData == null) {
            PackageManager pm = DeviceInfo.getPackageManager(context.getApplicationContext());
            if (TextUtils.isEmpty(SettingsStore.packageName)) {
                SettingsStore.packageName = context.getPackageName();
            }

            ApplicationInfo ai = pm.getApplicationInfo(SettingsStore.packageName, PackageManager.GET_META_DATA);
            SettingsStore.metaData = ai.metaData;
            return SettingsStore.metaData;
        }
        return SettingsStore.metaData;
    }

    public static void loadBuildTag(Context context) {
        try {
            Bundle metaData = AppMetaData.getMetaData(context);
            // A missing entry stores null, which getAppKey treats as not yet loaded and retries; a
            // null bundle throws here and is only logged below.
            SettingsStore.buildTag = metaData.getString(ScanStrings.decodeText(""));
            Logger.info(ScanStrings.decodeText("") + SettingsStore.buildTag + ScanStrings.decodeText(""));
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public static String getAppKey(final Context context) throws Exception {
        // A non-empty SettingsStore.appVersion skips every lookup and is returned trimmed.
        if (TextUtils.isEmpty(SettingsStore.appVersion)) {
            if (context == null) {
                throw new RuntimeException(ScanStrings.decodeText(""));
            }
            String packageName = null;
            try {
                Bundle metaData = getMetaData(context);
                packageName = metaData.getString(ScanStrings.decodeText(""));
            } catch (Exception e) {
                Logger.error(e);
            }
            // The native fallback runs only after a build tag is present; an empty tag throws
            // instead of computing a key.
            if (TextUtils.isEmpty(packageName)) {
                if (SettingsStore.buildTag == null) {
                    loadBuildTag(context);
                }

                if (TextUtils.isEmpty(SettingsStore.buildTag)) {
                    throw new IllegalStateException(ScanStrings.decodeText(""));
                }

                if (TextUtils.isEmpty(SettingsStore.packageName)) {
                    SettingsStore.packageName = context.getPackageName();
                }

                packageName = a(SettingsStore.packageName);
            }

            return packageName.trim();
        }
        return SettingsStore.appVersion.trim();
    }

    @Java2C.Method2C
    private static native String a(String packageName) throws NoSuchAlgorithmException, InvalidKeyException;

    @Java2C.Method2C
    private static native String b();
}
