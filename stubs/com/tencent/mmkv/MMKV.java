/*
 * Stand-in for MMKV (its native libraries do not load on the JVM): each store hands on to the
 * SharedPreferences file of its id.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {
    private static Context appContext;
    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static String initialize(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return appContext.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static void setLogLevel(MMKVLogLevel level) {
    }

    public static MMKV mmkvWithID(String mmapId) {
        if (appContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return new MMKV(appContext.getSharedPreferences(mmapId, Context.MODE_PRIVATE));
    }
}
