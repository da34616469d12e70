/*
 * Reports the app ID, channel and device details to the server and keeps what it answers.
 * syncConfig builds the request from the shared HTTP parameters, encrypts the JSON payload with
 * GCM under BaseConfig.secretKey, sends it through RealCall on the calling thread, and decrypts
 * the Base64 answer with the same key. When the answer's flag is false, it deletes a database
 * record and clears SettingsStore.cachedConfig. Otherwise it checks the returned content against
 * its digest, re-encrypts it with the stored AES key and IV, and writes it as record 17; the new
 * config goes to record 18 and the cache, but only when its compared value changed.
 */
package com.zx.a.crypto;

import android.content.ContentValues;
import android.text.TextUtils;
import android.util.Base64;

import com.quavafen.scan.ScanStrings;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.net.HttpURLConnection;
import java.util.HashMap;

import org.json.JSONObject;

public class DeviceInfoReporter extends BaseConfig {
    /**
     * Runs synchronously and throws on any network, JSON or crypto failure; ReportTask catches
     * these.
     */
    public static void syncConfig() throws Exception {
        HttpRequest.HttpRequestBuilder builder = new HttpRequest.HttpRequestBuilder();
        HashMap<String, String> headers = HttpUtils.buildParams(BaseConfig.getTag());
        // Drops any headers the builder already had, so only the shared parameters are sent.
        builder.headers.clear();
        builder.headers.putAll(headers);
        builder.setUrl(ScanStrings.decodeText(""));
        builder.method = ScanStrings.decodeText("");
        MediaType contentType = MediaType.parse(ScanStrings.decodeText(""));
        JSONObject payload = new JSONObject();
        JSONObject appInfo = new JSONObject();
        // JSONObject.put with a null value drops the key, so orEmpty keeps it present as an empty
        // string; the channel below is not wrapped, so a null channel leaves its key out.
        appInfo.put(ScanStrings.decodeText(""), SettingsStore.orEmpty(SettingsStore.appId));
        appInfo.put(ScanStrings.decodeText(""), SettingsStore.channel);
        payload.put(ScanStrings.decodeText(""), appInfo);
        JSONObject deviceInfo = HttpUtils.buildDeviceInfo();
        payload.put(ScanStrings.decodeText(""), deviceInfo);
        // The body is Base64 of the GCM ciphertext, encoded with NO_WRAP so no line breaks enter
        // it.
        byte[] encrypted = CryptoUtils.encryptGcm(payload.toString(), BaseConfig.secretKey, ScanStrings.decodeText(""));
        builder.body = RequestBody.create(contentType,
                new String(Base64.encode(encrypted, Base64.NO_WRAP), StandardCharsets.UTF_8));
        builder.tag = ScanStrings.decodeText("");
        HttpClient client = HttpUtils.client;
        HttpRequest request = new HttpRequest(builder);
        Response response = new RealCall(client, request).execute();
        // Any status other than 200 fails the whole sync; the message carries two response
        // headers, and either may be null when absent.
        if (response.code != HttpURLConnection.HTTP_OK) {
            String firstHeader = response.header(ScanStrings.decodeText(""));
            String secondHeader = response.header(ScanStrings.decodeText(""));
            throw new RuntimeException(ScanStrings.decodeText("") + firstHeader
                    + ScanStrings.decodeText("") + secondHeader);
        }
        String responseBody = response.body.string();
        // The answer is a JSON object with one string field that holds Base64 ciphertext under the
        // same key as the request.
        String decrypted = CryptoUtils.decryptGcm(Base64.decode(new JSONObject(responseBody).getString(ScanStrings.decodeText("")),
                Base64.NO_WRAP), BaseConfig.secretKey, ScanStrings.decodeText(""));
        JSONObject result = new JSONObject(decrypted);
        if (!result.getBoolean(ScanStrings.decodeText(""))) {
            SecureDatabaseHelper helper = AppComponents.Holder.instance.secureDb;
            // The writable database is opened on first use and kept on the helper.
            if (helper.database == null) {
                helper.database = helper.openWritableDb();
            }
            try {
                String recordId = ScanStrings.decodeText("");
                // A failed delete is only logged, so the sync still ends normally.
                helper.database.delete(ScanStrings.decodeText(""),
                        new StringBuilder().append(ScanStrings.decodeText(""))
                        .append("" + recordId + "").append(ScanStrings.decodeText("")).toString(),
                        null);
                // With the cache cleared, the comparison below reads an empty old value, so the
                // next successful answer always counts as changed.
                SettingsStore.cachedConfig = null;
                Logger.debug(ScanStrings.decodeText(""));
            } catch (Exception e) {
                Logger.error(MessageBuilder.create(ScanStrings.decodeText("")).append(e.getMessage())
                        .toString());
            }
            Logger.debug(ScanStrings.decodeText(""));
        } else {
            JSONObject data = result.getJSONObject(ScanStrings.decodeText(""));
            // The value is discarded; the read only makes a missing field throw JSONException.
            data.getString(ScanStrings.decodeText(""));
            String signature = data.getString(ScanStrings.decodeText(""));
            byte[] content = Base64.decode(data.getString(ScanStrings.decodeText("")), Base64.DEFAULT);
            // The content must match the digest held in the signature field; on a mismatch
            // IOException is thrown and nothing is stored.
            if (!TextUtils.equals(signature, CryptoUtils.digestHex(ScanStrings.decodeText(""), content))) {
                throw new IOException(ScanStrings.decodeText(""));
            }
            Logger.debug(ScanStrings.decodeText(""));
            JSONObject config = new JSONObject();
            config.put(ScanStrings.decodeText(""), SettingsStore.version);
            config.put(ScanStrings.decodeText(""), SettingsStore.deviceId);
            config.put(ScanStrings.decodeText(""), signature);
            // Reads back one of the three values just put and compares it with the same key of the
            // cached config to decide whether anything changed.
            String newValue = config.getString(ScanStrings.decodeText(""));
            String oldValue = "";
            try {
                oldValue = SettingsStore.cachedConfig.getString(ScanStrings.decodeText(""));
            } catch (Exception e) {
                // No cached config yet; compare against an empty value.
            }
            // Stores only a non-empty value that differs from the cached one, so repeated
            // identical answers write nothing; for example, with no cache the old value stays ""
            // and any non-empty value is stored.
            if (!TextUtils.isEmpty(newValue) && !TextUtils.equals(newValue, oldValue)) {
                SecureDatabaseHelper helper = AppComponents.Holder.instance.secureDb;
                if (helper.database == null) {
                    helper.database = helper.openWritableDb();
                }
                try {
                    // Base64.DEFAULT output may contain line breaks, unlike the request body.
                    byte[] sealed = CryptoUtils.encryptCbc(ScanStrings.decodeText(""), SettingsStore.aesKey,
                            SettingsStore.aesIv, content);
                    String encoded = new String(Base64.encode(sealed, Base64.DEFAULT), StandardCharsets.UTF_8);
                    ContentValues values = new ContentValues();
                    values.put(ScanStrings.decodeText(""), Integer.valueOf(17));
                    values.put(ScanStrings.decodeText(""), encoded);
                    // replace inserts or overwrites the row and returns -1 on failure.
                    long rowId = helper.database.replace(ScanStrings.decodeText(""), null, values);
                    Logger.debug(ScanStrings.decodeText("") + rowId);
                } catch (Exception e) {
                    Logger.error(ScanStrings.decodeText("") + ""
                            + ScanStrings.decodeText("") + content
                            + ScanStrings.decodeText("") + e.toString());
                }
                // Record 18 and the cache are updated even when writing record 17 failed, because
                // that failure is only logged.
                AppComponents.Holder.instance.secureDb.insertRecord(18, config.toString(), true);
                SettingsStore.cachedConfig = config;
            }
            Logger.debug(ScanStrings.decodeText(""));
        }
    }
}
