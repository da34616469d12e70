package com.zx.a.crypto;

import android.text.TextUtils;
import android.util.Base64;

import com.zx.module.annotation.Java2C;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.quavafen.scan.ScanStrings;

public class ConfigLoader extends BaseConfig {
    public static String pendingId;
    public static LinkedList<String> pendingKeys = new LinkedList<>();

    /**
     * Loads the settings from the server after {@code delaySeconds}, on the scheduled pool.
     */
    public void schedule(int delaySeconds) {
        ThreadPools.SingletonHolder.instance.scheduledExecutor.schedule(new Runnable() {
            @Override
            public void run() {
                try {
                    loadConfig();
                } catch (Throwable t) {
                    Logger.error(t);
                }
            }
        }, delaySeconds, TimeUnit.SECONDS);
    }

    public static void loadConfig() throws Throwable {
        if (FreshnessCheck.isFresh()) {
            return;
        }
        HttpRequest.HttpRequestBuilder builder = new HttpRequest.HttpRequestBuilder();
        HashMap<String, String> params = HttpUtils.buildParams(BaseConfig.getTag());
        builder.headers.clear();
        builder.headers.putAll(params);
        builder.setUrl(ScanStrings.decodeText(""));
        builder.method = ScanStrings.decodeText("");
        builder.body = RequestBody.create(MediaType.parse(ScanStrings.decodeText("")), d());
        builder.tag = ScanStrings.decodeText("");
        HttpClient httpClient = HttpUtils.client;
        HttpRequest request = new HttpRequest(builder);
        Response response = new RealCall(httpClient, request).execute();
        if (response.code != HttpURLConnection.HTTP_OK) {
            throw new RuntimeException(ScanStrings.decodeText("") + response.header(ScanStrings.decodeText("")) + ScanStrings.decodeText("") + response.header(ScanStrings.decodeText("")));
        }
        AppComponents appComponents = AppComponents.ComponentsHolder.instance;
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis != SettingsStore.lastSyncTime) {
            SettingsStore.lastSyncTime = currentTimeMillis;
            appComponents.secureDb.insertRecord(8, "" + SettingsStore.lastSyncTime, false);
            Logger.info(ScanStrings.decodeText("") + SettingsStore.lastSyncTime);
        }
        if (!TextUtils.isEmpty(pendingId)) {
            if (!TextUtils.equals(pendingId, SettingsStore.pushId)) {
                SettingsStore.pushId = pendingId;
                appComponents.secureDb.insertRecord(28, SettingsStore.pushId, true);
                Logger.info(ScanStrings.decodeText("") + SettingsStore.pushId);
            }
            pendingId = "";
        }
        StatsManager statsManager = StatsManager.StatsManagerHolder.instance;
        ConfigRunnable configRunnable = new ConfigRunnable(statsManager);
        try {
            ThreadPools.SingletonHolder.instance.cacheExecutor.execute(configRunnable);
        } catch (Throwable th) {
            Logger.error(th);
        }
        JSONObject answer = new JSONObject(response.body.string());
        int mode = answer.getInt(ScanStrings.decodeText(""));
        appComponents.secureDb.setMode(mode);
        JSONObject data = new JSONObject(CryptoUtils.decryptGcm(Base64.decode(answer.getString(ScanStrings.decodeText("")), Base64.NO_WRAP), secretKey, ScanStrings.decodeText("")));
        String accountId = data.getString(ScanStrings.decodeText(""));
        if (!TextUtils.equals(accountId, SettingsStore.accountId)) {
            SettingsStore.accountId = accountId;
            appComponents.secureDb.insertRecord(1, SettingsStore.accountId, true);
            Logger.info(ScanStrings.decodeText("") + SettingsStore.accountId);
        }
        JSONObject entry = data.optJSONObject(ScanStrings.decodeText(""));
        JSONObject entries = data.optJSONObject(ScanStrings.decodeText(""));
        if (entries == null) {
            entries = new JSONObject();
        }
        if (!TextUtils.isEmpty(SettingsStore.appVersion) && entry != null) {
            entries.put(SettingsStore.appVersion, entry);
        }
        JSONObject accountToken = new JSONObject();
        accountToken.put(ScanStrings.decodeText(""), data.optJSONArray(ScanStrings.decodeText("")));
        accountToken.put(ScanStrings.decodeText(""), entries);
        if (data.has(ScanStrings.decodeText(""))) {
            accountToken.put(ScanStrings.decodeText(""), DeviceInfo.properties.get(ScanStrings.decodeText("")));
        } else {
            accountToken.put(ScanStrings.decodeText(""), ScanStrings.decodeText(""));
        }
        JSONObject accountEmail = new JSONObject();
        if (data.has(ScanStrings.decodeText(""))) {
            accountEmail.put(ScanStrings.decodeText(""), data.getString(ScanStrings.decodeText("")));
        }
        SettingsStore.accountEmail = accountEmail.toString();
        appComponents.secureDb.insertRecord(30, SettingsStore.accountEmail, true);
        Logger.info(ScanStrings.decodeText("") + SettingsStore.accountEmail);
        String accountTokenText = accountToken.toString();
        if (!TextUtils.isEmpty(accountTokenText)) {
            SettingsStore.accountToken = accountTokenText;
            appComponents.secureDb.insertRecord(16, SettingsStore.accountToken, true);
            Logger.info(ScanStrings.decodeText("") + accountToken);
        }
        JSONArray commands = answer.optJSONArray(ScanStrings.decodeText(""));
        String deviceInfo = SettingsStore.deviceInfo;
        if (!TextUtils.isEmpty(deviceInfo) && !TextUtils.equals(deviceInfo, SettingsStore.extraInfo)) {
            SettingsStore.extraInfo = deviceInfo;
            appComponents.secureDb.insertRecord(13, SettingsStore.extraInfo, true);
        }
        JSONArray encryptedValues = data.optJSONArray(ScanStrings.decodeText(""));
        try {
            JSONArray values = new JSONArray();
            if (encryptedValues != null && encryptedValues.length() > 0) {
                for (int i = 0; i < encryptedValues.length(); i++) {
                    values.put(CryptoUtils.decryptGcm(Base64.decode(encryptedValues.getString(i), Base64.NO_WRAP), secretKey, ScanStrings.decodeText("")));
                }
            }
            appComponents.secureDb.insertRecord(25, values.toString(), true);
        } catch (Throwable th) {
            Logger.error(th);
        }
        try {
            if (commands != null && commands.length() != 0) {
                for (int i = 0; i < commands.length(); i++) {
                    switch (commands.getInt(i)) {
                        case 1:
                            Logger.info(ScanStrings.decodeText(""));
                            ThreadPools.SingletonHolder.instance.scheduledExecutor.execute(new ReportTask());
                            break;
                        case 2:
                            AppComponents.ComponentsHolder.instance.secureDb.setMode(0);
                            break;
                        case 3:
                            ThreadPools.SingletonHolder.instance.scheduledExecutor.execute(new UploadTask());
                            break;
                        case 4:
                            ThreadPools.SingletonHolder.instance.scheduledExecutor.execute(new SyncTask());
                            break;
                        case 5:
                            ThreadPools.SingletonHolder.instance.scheduledExecutor.execute(new ConfigFetchTask());
                            break;
                    }
                }
            }
        } catch (Throwable th2) {
            Logger.error(th2);
        }
    }

    @Java2C.Method2C
    private static native String a(String name, String value, JSONObject json);

    @Java2C.Method2C
    private static native String a(String name, JSONObject json);

    @Java2C.Method2C
    private static native HashMap<String, String> a(String text);

    @Java2C.Method2C
    private static native HashMap<String, String> a(JSONArray array) throws JSONException;

    @Java2C.Method2C
    private static native HashMap<String, String> a(JSONArray array, JSONObject json) throws JSONException;

    @Java2C.Method2C
    private static native JSONObject a(JSONArray array, HashMap<String, String> map, JSONObject json);

    @Java2C.Method2C
    private static native void a(HashMap<String, String> map, String name, JSONObject json, HashMap<String, String> values,
            boolean flag) throws JSONException;

    @Java2C.Method2C
    private static native void a(JSONObject json) throws Throwable;

    @Java2C.Method2C
    private static native void a(JSONObject json, HashMap<String, String> map, String name, String value) throws JSONException;

    @Java2C.Method2C
    private static native HashMap<String, String> b() throws JSONException;

    @Java2C.Method2C
    private static native JSONObject b(JSONArray array, HashMap<String, String> map, JSONObject json);

    @Java2C.Method2C
    private static native JSONObject c();

    @Java2C.Method2C
    private static native JSONObject c(JSONArray array, HashMap<String, String> map, JSONObject json);

    @Java2C.Method2C
    private static native String d() throws Throwable;

    @Java2C.Method2C
    private static native JSONObject e();

    @Java2C.Method2C
    private static native String f();

    @Java2C.Method2C
    private static native JSONObject g();
}
