/*
 * Reads device and app facts for the rest of the SDK: permission state, brand, supported ABIs,
 * screen size, whether a su file sits on PATH, system properties and network state, next to a set
 * of native lookups. The Java helpers turn failures into fallback values instead of throwing. The
 * PackageManager is cached in a static field on first use, so later calls skip the Context lookup.
 */
package com.zx.a.crypto;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import com.quavafen.scan.ScanStrings;
import com.zx.module.annotation.Java2C;

import java.io.File;
import java.util.HashMap;

public class DeviceInfo {

    public static PackageManager packageManager;

    public static DeviceProperties deviceProps;

    public static HashMap<String, String> properties = new HashMap<String, String>();

    @Java2C.Method2C
    private static native boolean f(Context context);

    @Java2C.Method2C
    public native static boolean i();

    @Java2C.Method2C
    public native static long h();

    @Java2C.Method2C
    public native static String a(String key);

    @Java2C.Method2C
    public native static DeviceProperties d(Context context);

    @Java2C.Method2C
    public native static PackageInfo b(String packageName);

    @Java2C.Method2C
    public native static String d();

    @Java2C.Method2C
    public native static String e();

    @Java2C.Method2C
    public native static String f();

    @Java2C.Method2C
    public native static String g();

    @Java2C.Method2C
    public native static String a(Context context);

    @Java2C.Method2C
    public native static String b(Context context);

    @Java2C.Method2C
    public native static long e(Context context);

    @Java2C.Method2C
    @TargetApi(Build.VERSION_CODES.O)
    public native static String a();

    /**
     * Returns true only when the permission check against this app's own package reports
     * PERMISSION_GRANTED. Any throwable, for example from a null Context, is logged at INFO
     * through the shared logger and defaultVal is returned instead. A failure inside that logging
     * only prints its stack trace, so the caller never sees an exception.
     */
    public static boolean isPermissionGranted(Context context, String permission, boolean defaultVal) {
        try {
            PackageManager pm = DeviceInfo.getPackageManager(context);
            return pm.checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
        } catch (Throwable e) {
            try {
                Logger.LoggerHolder.instance.logger.client.log(Log.INFO, null, null, e);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        return defaultVal;
    }

    /**
     * BRAND 为空或为特定值时，退回取 manufacturer
     */
    public static String getDeviceBrand() {
        try {
            String brand = android.os.Build.BRAND;
            if (TextUtils.isEmpty(brand) || brand.equals(ScanStrings.decodeText(""))) {
                brand = android.os.Build.MANUFACTURER;
            }
            return brand;

        } catch (Throwable e) {
            // Any throwable while reading the build fields is logged and yields an empty string.
            Logger.error(e);
            return "";
        }

    }

    public static PackageManager getPackageManager(Context context) {
        // The first Context passed in decides the cached manager; later calls return it without
        // consulting their own Context.
        if (null == packageManager) {
            packageManager = context.getPackageManager();
        }
        return packageManager;
    }

    public static String getAbis() {
        // Before Lollipop the empty array stays, so the result is an empty string. Otherwise each
        // ABI is followed by the same separator, so two ABIs give abi1 + sep + abi2 + sep, with a
        // trailing separator.
        String[] abis = new String[0];
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            abis = Build.SUPPORTED_ABIS;
        }
        String result = "";
        if (abis != null && abis.length > 0) {
            for (int i = 0; i < abis.length; i++) {
                result = result + abis[i] + ScanStrings.decodeText("");
            }
        }
        return result;
    }

    public static String getOrEmpty(HashMap<String, String> values, String key) {
        // A missing key gives an empty string, but a key mapped to null still returns null, since
        // only presence is checked.
        return values.containsKey(key) ? values.get(key) : "";
    }

    public static boolean isRooted() {
        // PATH is split on the platform separator and the first directory holding a file named su
        // returns true; with no PATH the result is false. For example, PATH /sbin:/system/bin
        // checks /sbin/su, then /system/bin/su.
        String path = System.getenv("PATH");
        if (path != null) {
            for (String dir : path.split(File.pathSeparator)) {
                if (new File(dir, "su").exists()) {
                    return true;
                }
            }
        }
        return false;
    }

    public static String getDisplayInfo() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // Produces width x height x density of the system display, for example 1080x2340x440.
        return metrics.widthPixels + "x" + metrics.heightPixels + "x" + metrics.densityDpi;
    }

    public static String getSystemProperty(String key) {
        try {
            // Calls the hidden SystemProperties.get(String) by reflection; any failure to find or
            // invoke it returns an empty string.
            return (String) Class.forName("android.os.SystemProperties").getMethod("get", String.class).invoke(null, key);
        } catch (Throwable ignored) {
            return "";
        }
    }

    public static boolean isNetworkAvailable(Context context, boolean defaultVal) {
        try {
            // The service is looked up by a decoded name and cast; a null or mismatched result
            // throws and falls through to defaultVal.
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(ScanStrings.decodeText(""));
            @SuppressLint("MissingPermission") NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            // No active network counts as unavailable and returns false; defaultVal is used only
            // when an exception is thrown.
            return info != null && info.isAvailable();
        } catch (Throwable ignored) {
            // ignored
        }

        return defaultVal;
    }
}
