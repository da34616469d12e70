/*
 * Stand-in for the ad SDK's preference helper: one SharedPreferences file. A key read as another
 * type than it holds reads as the default.
 */
package com.xm.ark.base.utils.sp;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePrefenceUtils {
    private final SharedPreferences prefs;

    public SharePrefenceUtils(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public long getLong(String key) {
        try {
            return prefs.getLong(key, 0L);
        } catch (ClassCastException e) {
            return 0L;
        }
    }

    public int getInt(String key) {
        try {
            return prefs.getInt(key, 0);
        } catch (ClassCastException e) {
            return 0;
        }
    }

    public boolean getBoolean(String key, boolean defValue) {
        try {
            return prefs.getBoolean(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
