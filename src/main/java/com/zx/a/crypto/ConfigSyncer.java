/*
 * Fetches the encrypted configuration, decrypts it, and copies each setting into both a static
 * SettingsStore field and a database record through dbApi.insertRecord. Each setting is written
 * only when its new text differs from the value in SettingsStore, so repeating a sync with
 * unchanged data writes nothing. The first four settings are required: a missing one throws out of
 * sync, leaving the earlier ones saved and the later ones untouched. The control, cache and rules
 * objects are optional and are skipped when absent.
 */
package com.zx.a.crypto;

import android.text.TextUtils;
import android.util.Base64;

import com.quavafen.scan.ScanStrings;
import com.zx.module.annotation.Java2C;

import java.nio.charset.StandardCharsets;
import java.net.HttpURLConnection;
import java.util.HashMap;

import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConfigSyncer extends BaseConfig {

    @Java2C.Method2C
    private static native String b() throws Exception;

    /**
     * The network call and decryption run on the calling thread, and any error before step 5
     * throws with nothing saved.
     */
    public static void sync() throws Exception {
        // 1. 创建请求
        HttpRequest.HttpRequestBuilder request = new HttpRequest.HttpRequestBuilder();
        HashMap<String, String> headers = HttpUtils.buildParams(getTag());
        request.headers.clear();
        request.headers.putAll(headers);

        // 2. 创建请求内容
        request.setUrl(ScanStrings.decodeText(""));
        request.method = ScanStrings.decodeText("");
        // Body由native方法生成
        request.body = RequestBody.create(MediaType.parse(ScanStrings.decodeText("")), b());
        request.tag = ScanStrings.decodeText("");

        // 3. 发送Http请求
        HttpClient httpClient = HttpUtils.client;
        HttpRequest httpRequest = new HttpRequest(request);
        Response response = new RealCall(httpClient, httpRequest).execute();
        if (response.code != HttpURLConnection.HTTP_OK) {
            String errTitle = response.header(ScanStrings.decodeText(""));
            String errData = response.header(ScanStrings.decodeText(""));
            String errMsg = ScanStrings.decodeText("") + errTitle + ScanStrings.decodeText("") + errData;
            throw new RuntimeException(errMsg);
        }
        String body = response.body.string();

        // 4. 读取配置数据
        JSONObject jsonObject = new JSONObject(body);
        String config = jsonObject.getString(ScanStrings.decodeText(""));
        byte[] configBytes = Base64.decode(config, Base64.NO_WRAP);
        String configStr = CryptoUtils.decryptGcm(configBytes, secretKey, ScanStrings.decodeText(""));
        // The decrypted text is itself JSON; from here on, jsonObject holds the settings, not the
        // response wrapper.
        jsonObject = new JSONObject(configStr);

        // 5. 保存数据（仅在值变化时写入）
        AppComponents components = AppComponents.Holder.INSTANCE;
        String language = jsonObject.getString(ScanStrings.decodeText(""));
        // Comparing against the in-memory copy avoids a database write when nothing changed; for
        // example, the same language sent twice is stored once.
        if (!TextUtils.equals(language, SettingsStore.language)) {
            SettingsStore.language = language;
            components.dbApi.insertRecord(4, language, false);
        }
        JSONObject api = jsonObject.getJSONObject(ScanStrings.decodeText(""));
        String apiStr = api.toString();
        if (!TextUtils.equals(apiStr, SettingsStore.api)) {
            SettingsStore.api = apiStr;
            components.dbApi.insertRecord(11, apiStr, true);
        }
        JSONObject cdn = jsonObject.getJSONObject(ScanStrings.decodeText(""));
        String cdnStr = cdn.toString();
        if (!TextUtils.equals(cdnStr, SettingsStore.cdn)) {
            SettingsStore.cdn = cdnStr;
            components.dbApi.insertRecord(12, cdnStr, true);
        }
        JSONObject backup = jsonObject.getJSONObject(ScanStrings.decodeText(""));
        String backupStr = backup.toString();
        if (!TextUtils.equals(backupStr, SettingsStore.backup)) {
            SettingsStore.backup = backupStr;
            components.dbApi.insertRecord(15, backupStr, true);
        }
        // optJSONObject returns null for a missing or non-object value, so the control section is
        // skipped rather than failing the sync.
        JSONObject control = jsonObject.optJSONObject(ScanStrings.decodeText(""));
        if (control != null) {
            Logger.info(ScanStrings.decodeText(""));
            // Errors inside the control section are logged and swallowed, so cache, rules and
            // debug are still processed.
            try {
                JSONArray ctrl = control.getJSONArray(ScanStrings.decodeText(""));
                if (ctrl != null && ctrl.length() > 0) {
                    int length = ctrl.length();
                    // The algo value selects how each array entry is decrypted in place. Entries
                    // are replaced with plaintext before the object is stored, so
                    // SettingsStore.control holds the decrypted list. Any other algo value leaves
                    // the entries unchanged.
                    int algo = control.getInt(ScanStrings.decodeText(""));
                    switch (algo) {
                        // GCM
                        case 1: {
                            for (int i = 0; i < length; i++) {
                                String string = ctrl.getString(i);
                                byte[] data = Base64.decode(string, Base64.NO_WRAP);
                                string = new String(CryptoUtils.decryptGcm(data, secretKey, ScanStrings.decodeText("")));
                                ctrl.put(i, string);
                            }
                            break;
                        }
                        // CBC
                        case 3: {
                            // The CBC key is derived once, before the loop, from keyBytes and the
                            // head of the device ID, as an HMAC cut to 16 bytes. If derivation
                            // fails, the null key makes decryptCbc throw, and the outer catch logs
                            // it.
                            SecretKey key = CryptoUtils.deriveKey16(
                                    keyBytes,
                                    SettingsStore.parseHead(SettingsStore.deviceId)
                            );
                            for (int i = 0; i < length; i++) {
                                String string = ctrl.getString(i);
                                byte[] bytes = Base64.decode(string, Base64.NO_WRAP);
                                // Every entry is decrypted with the same fixed IV text, taken as
                                // UTF-8 bytes.
                                String iv = ScanStrings.decodeText("");
                                IvParameterSpec ivSpec = new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8));

                                bytes = CryptoUtils.decryptCbc(ScanStrings.decodeText(""),
                                        key, ivSpec, bytes);
                                ctrl.put(i, new String(bytes, StandardCharsets.UTF_8));
                            }
                            break;
                        }
                    }
                    String controlStr = control.toString();
                    if (!TextUtils.equals(controlStr, SettingsStore.control)) {
                        SettingsStore.control = controlStr;
                        components.dbApi.insertRecord(21, controlStr, true);
                    }
                } else {
                    // An empty array only logs a warning and leaves the stored control value as it
                    // was.
                    Logger.warn(ScanStrings.decodeText(""));
                }
            }
            catch (Exception e) {
                Logger.error(e);
            }
        }
        JSONObject cache = jsonObject.optJSONObject(ScanStrings.decodeText(""));
        if (cache != null) {
            String cacheStr = cache.toString();
            if (!TextUtils.equals(cacheStr, SettingsStore.cache)) {
                SettingsStore.cache = cacheStr;
                components.dbApi.insertRecord(22, cacheStr, true);
            }
        }
        JSONObject rules = jsonObject.optJSONObject(ScanStrings.decodeText(""));
        if (rules != null) {
            SecureDatabaseHelper dbApi = components.dbApi;
            String rulesStr = rules.toString();
            // Locking on dbApi makes the compare, parse and write one step relative to other code
            // that locks the same object, so no concurrent update can fall between setting the
            // rules and parsing them.
            synchronized (dbApi) {
                if (!TextUtils.equals(rulesStr, SettingsStore.rules)) {
                    SettingsStore.rules = rulesStr;
                    // parseRules runs after the new text is assigned, so it reads the updated
                    // SettingsStore.rules.
                    SettingsStore.parseRules();
                    dbApi.insertRecord(19, SettingsStore.rules, true);
                }
            }
        }
        // optBoolean gives false when the key is missing.
        boolean debug = jsonObject.optBoolean(ScanStrings.decodeText(""));
        // Only a stored false can change here, so once debug is true, a later false from the
        // server leaves it true and writes nothing.
        if (!SettingsStore.debug) {
            if (debug != SettingsStore.debug) {
                SettingsStore.debug = debug;
                components.dbApi.insertRecord(6, String.valueOf(SettingsStore.debug), false);
            }
        }
    }

}
