package com.zx.a.crypto;

import android.text.TextUtils;
import android.util.Base64;

import com.zx.module.annotation.Java2C;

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
        Response execute = new RealCall(httpClient, request).execute();
        if (execute.code != 200) {
            throw new RuntimeException(ScanStrings.decodeText("") + execute.header(ScanStrings.decodeText("")) + ScanStrings.decodeText("") + execute.header(ScanStrings.decodeText("")));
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
        ResponseBody responseBody2 = execute.body;
        JSONObject jSONObject = new JSONObject(responseBody2.string());
        int i = jSONObject.getInt(ScanStrings.decodeText(""));
        AppComponents appComponents2 = AppComponents.ComponentsHolder.instance;
        appComponents2.secureDb.setMode(i);
        JSONObject jSONObject2 = new JSONObject(CryptoUtils.decryptGcm(Base64.decode(jSONObject.getString(ScanStrings.decodeText("")), 2), secretKey, ScanStrings.decodeText("")));
        String string = jSONObject2.getString(ScanStrings.decodeText(""));
        if (!TextUtils.equals(string, SettingsStore.accountId)) {
            SettingsStore.accountId = string;
            appComponents2.secureDb.insertRecord(1, SettingsStore.accountId, true);
            Logger.info(ScanStrings.decodeText("") + SettingsStore.accountId);
        }
        JSONObject optJSONObject = jSONObject2.optJSONObject(ScanStrings.decodeText(""));
        JSONObject optJSONObject2 = jSONObject2.optJSONObject(ScanStrings.decodeText(""));
        if (optJSONObject2 == null) {
            optJSONObject2 = new JSONObject();
        }
        if (!TextUtils.isEmpty(SettingsStore.appVersion) && optJSONObject != null) {
            optJSONObject2.put(SettingsStore.appVersion, optJSONObject);
        }
        JSONObject jSONObject3 = new JSONObject();
        JSONArray optJSONArray = jSONObject2.optJSONArray(ScanStrings.decodeText(""));
        jSONObject3.put(ScanStrings.decodeText(""), optJSONArray);
        jSONObject3.put(ScanStrings.decodeText(""), optJSONObject2);
        if (jSONObject2.has(ScanStrings.decodeText(""))) {
            jSONObject3.put(ScanStrings.decodeText(""), DeviceInfo.properties.get(ScanStrings.decodeText("")));
        } else {
            jSONObject3.put(ScanStrings.decodeText(""), ScanStrings.decodeText(""));
        }
        JSONObject jSONObject4 = new JSONObject();
        if (jSONObject2.has(ScanStrings.decodeText(""))) {
            jSONObject4.put(ScanStrings.decodeText(""), jSONObject2.getString(ScanStrings.decodeText("")));
        }
        SettingsStore.accountEmail = jSONObject4.toString();
        appComponents2.secureDb.insertRecord(30, SettingsStore.accountEmail, true);
        Logger.info(ScanStrings.decodeText("") + SettingsStore.accountEmail);
        String jSONObject5 = jSONObject3.toString();
        if (!TextUtils.isEmpty(jSONObject5)) {
            SettingsStore.accountToken = jSONObject5;
            appComponents2.secureDb.insertRecord(16, SettingsStore.accountToken, true);
            Logger.info(ScanStrings.decodeText("") + jSONObject3);
        }
        JSONArray optJSONArray2 = jSONObject.optJSONArray(ScanStrings.decodeText(""));
        String str = SettingsStore.deviceInfo;
        if (!TextUtils.isEmpty(str) && !TextUtils.equals(str, SettingsStore.extraInfo)) {
            SettingsStore.extraInfo = str;
            appComponents2.secureDb.insertRecord(13, SettingsStore.extraInfo, true);
        }
        JSONArray optJSONArray3 = jSONObject2.optJSONArray(ScanStrings.decodeText(""));
        try {
            JSONArray jSONArray = new JSONArray();
            if (optJSONArray3 != null && optJSONArray3.length() > 0) {
                for (int i2 = 0; i2 < optJSONArray3.length(); i2++) {
                    jSONArray.put(CryptoUtils.decryptGcm(Base64.decode(optJSONArray3.getString(i2), 2), secretKey, ScanStrings.decodeText("")));
                }
            }
            AppComponents appComponents3 = AppComponents.ComponentsHolder.instance;
            appComponents3.secureDb.insertRecord(25, jSONArray.toString(), true);
        } catch (Throwable th) {
            Logger.error(th);
        }
        try {
            if (optJSONArray2 != null && optJSONArray2.length() != 0) {
                for (int i3 = 0; i3 < optJSONArray2.length(); i3++) {
                    switch (optJSONArray2.getInt(i3)) {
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
