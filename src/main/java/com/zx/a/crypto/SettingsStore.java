/*
 * Holds the SDK's settings as process-wide statics. init sets the application context, the package
 * name and the app key. loadFromDatabase registers the database components and fills the key, the
 * IV and the numbered records from SecureDatabaseHelper. The fields have no synchronisation, so
 * threads rely on the order of calls to see them set.
 */
package com.zx.a.crypto;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

import org.json.JSONObject;

/**
 * The SDK's settings: the app's identity, the key of the records, and the values kept as records of
 * SecureDatabaseHelper (their record number is given beside each).
 */
public class SettingsStore {
    public static Context appContext;
    public static String packageName;
    public static Bundle metaData;
    public static String buildTag;
    public static String appId;
    public static String appVersion;
    public static String channel;
    public static String version;
    public static String buildNumber;
    public static String systemVersion;
    public static String mode;
    public static String deviceId;
    public static String deviceInfo;
    public static JSONObject cachedConfig;
    public static JSONObject ruleSet;

    public static SecretKey aesKey;
    public static IvParameterSpec aesIv;

    public static String accountId;      // 1
    public static int runMode;           // 3
    public static String language;       // 4
    public static boolean debug;         // 6
    /**
     * -1 means the user has not been asked yet; PermissionManager reads 1 as authorised.
     */
    public static int level = -1;        // 7
    public static long lastSyncTime;     // 8
    public static String api;            // 11
    public static String cdn;            // 12
    public static String extraInfo;      // 13
    public static int stage;             // 14
    public static String backup;         // 15
    public static String accountToken;   // 16
    public static String rules;          // 19
    public static int updateStat;        // 20
    public static String control;        // 21
    public static String cache;          // 22
    public static String pushId;         // 28
    public static String accountEmail;   // 30
    public static int revision;

    public static void init(Context context) throws Exception {
        // Keeps the application context, not the one passed in, so this static never holds an
        // activity.
        appContext = context.getApplicationContext();
        packageName = appContext.getPackageName();
        appId = AppMetaData.getAppKey(appContext);
    }

    public static void loadFromDatabase(Context context) throws Exception {
        appContext = context.getApplicationContext();
        // The components must be registered before secureDb is read below.
        ComponentRegistry.init(appContext, DbManager.class, SecureDatabaseHelper.class);
        SecureDatabaseHelper db = AppComponents.Holder.instance.secureDb;
        aesKey = db.readSecretKey();
        aesIv = db.readIvSpec();
        db.readLevel();
        db.readStage();
        db.readRevision();
        accountId = db.readValue(1);
        // A missing record keeps the current value; non-numeric text throws NumberFormatException
        // and stops the loading of the records after it.
        runMode = toInt(db.readValue(3), runMode);
        language = db.readValue(4);
        // parseBoolean gives false for a missing record and for any text other than "true"
        // (ignoring case).
        debug = Boolean.parseBoolean(db.readValue(6));
        String syncTime = db.readValue(8);
        // A missing sync time becomes 0, which FreshnessCheck treats as never synced.
        lastSyncTime = TextUtils.isEmpty(syncTime) ? 0 : Long.parseLong(syncTime);
        api = db.readValue(11);
        cdn = db.readValue(12);
        extraInfo = db.readValue(13);
        backup = db.readValue(15);
        rules = db.readValue(19);
        // Must run after rules is read; invalid JSON throws, and the records after it are not
        // read.
        parseRules();
        updateStat = toInt(db.readValue(20), updateStat);
        control = db.readValue(21);
        cache = db.readValue(22);
        pushId = db.readValue(28);
    }

    public static int toInt(String value, int fallback) {
        return TextUtils.isEmpty(value) ? fallback : Integer.parseInt(value);
    }

    public static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    /**
     * @return the first of the comma-separated parts of a device ID
     */
    public static String parseHead(String value) {
        // For example, "a,b,c" gives "a"; null becomes "", which splits into one empty part, so
        // the result is "".
        return orEmpty(value).split(",")[0];
    }

    public static void parseRules() throws Exception {
        ruleSet = TextUtils.isEmpty(rules) ? null : new JSONObject(rules);
    }
}
