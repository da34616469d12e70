package com.zx.a.crypto;

import android.content.ContentValues;
import android.text.TextUtils;
import android.util.Base64;

import com.quavafen.scan.ScanStrings;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.json.JSONObject;

public class ConfigSyncer2 extends BaseConfig {
    public static void syncConfig() throws Exception {
        HttpRequest.HttpRequestBuilder builder0 = new HttpRequest.HttpRequestBuilder();
        HashMap<String, String> values = HttpUtils.buildParams(BaseConfig.getTag());
        builder0.headers.clear();
        builder0.headers.putAll(values);
        HttpRequest.HttpRequestBuilder builder = builder0.setUrl(ScanStrings.decode(""));
        builder.method = ScanStrings.decode("");
        ContentType contentType = ContentType.parse(ScanStrings.decode(""));
        JSONObject payload = new JSONObject();
        JSONObject appInfo = new JSONObject();
        String appId = SdkConfig.orEmpty(SdkConfig.appId);
        appInfo.put(ScanStrings.decode(""), appId);
        String channel = SdkConfig.channel;
        appInfo.put(ScanStrings.decode(""), channel);
        payload.put(ScanStrings.decode(""), appInfo);
        JSONObject deviceInfo = HttpUtils.buildDeviceInfo();
        payload.put(ScanStrings.decode(""), deviceInfo);
        byte[] encrypted = CryptoUtils.encrypt(payload.toString(), BaseConfig.cryptoKey, ScanStrings.decode(""));
        builder.body = HttpBody.create(contentType,
                new String(Base64.encode(encrypted, Base64.NO_WRAP), StandardCharsets.UTF_8));
        builder.tag = ScanStrings.decode("");
        HttpClient client = HttpUtils.client;
        HttpRequest request = new HttpRequest(builder0);
        HttpResponse response = new HttpCall(client, request).execute();
        if (response.code != 200) {
            String firstHeader = response.header(ScanStrings.decode(""));
            String secondHeader = response.header(ScanStrings.decode(""));
            throw new RuntimeException(ScanStrings.decode("") + firstHeader
                    + ScanStrings.decode("") + secondHeader);
        }
        String responseBody = response.body.string();
        String decrypted = CryptoUtils.decrypt(Base64.decode(new JSONObject(responseBody).getString(ScanStrings.decode("")),
                Base64.NO_WRAP), BaseConfig.cryptoKey, ScanStrings.decode(""));
        JSONObject result = new JSONObject(decrypted);
        if (!result.getBoolean(ScanStrings.decode(""))) {
            DbHelper helper = DbManager.Holder.INSTANCE.helper;
            if (helper.database == null) {
                helper.database = helper.openDatabase();
            }
            try {
                String recordId = ScanStrings.decode("");
                helper.database.delete(ScanStrings.decode(""),
                        new StringBuilder().append(ScanStrings.decode(""))
                        .append("" + recordId + "").append(ScanStrings.decode("")).toString(),
                        null);
                SdkConfig.cachedConfig = null;
                Logger.debug(ScanStrings.decode(""));
            } catch (Exception e) {
                Logger.error(StringUtils.builderOf(ScanStrings.decode("")).append(e.getMessage())
                        .toString());
            }
            Logger.debug(ScanStrings.decode(""));
        } else {
            JSONObject data = result.getJSONObject(ScanStrings.decode(""));
            data.getString(ScanStrings.decode(""));
            String signature = data.getString(ScanStrings.decode(""));
            byte[] content = Base64.decode(data.getString(ScanStrings.decode("")), Base64.DEFAULT);
            if (!TextUtils.equals(signature, CryptoUtils.digest(ScanStrings.decode(""), content))) {
                throw new IOException(ScanStrings.decode(""));
            }
            Logger.debug(ScanStrings.decode(""));
            JSONObject config = new JSONObject();
            String version = SdkConfig.version;
            config.put(ScanStrings.decode(""), version);
            String deviceId = SdkConfig.deviceId;
            config.put(ScanStrings.decode(""), deviceId);
            config.put(ScanStrings.decode(""), signature);
            String newValue = config.getString(ScanStrings.decode(""));
            String oldValue = "";
            try {
                oldValue = SdkConfig.cachedConfig.getString(ScanStrings.decode(""));
            } catch (Exception e) {
                // No cached config yet; compare against an empty value.
            }
            if (!TextUtils.isEmpty(newValue) && !TextUtils.equals(newValue, oldValue)) {
                DbHelper helper = DbManager.Holder.INSTANCE.helper;
                if (helper.database == null) {
                    helper.database = helper.openDatabase();
                }
                try {
                    byte[] sealed = CryptoUtils.encryptWithIv(ScanStrings.decode(""), SdkConfig.aesKey,
                            SdkConfig.aesIv, content);
                    String encoded = new String(Base64.encode(sealed, Base64.DEFAULT), StandardCharsets.UTF_8);
                    ContentValues values2 = new ContentValues();
                    values2.put(ScanStrings.decode(""), Integer.valueOf(17));
                    values2.put(ScanStrings.decode(""), encoded);
                    long rowId = helper.database.replace(ScanStrings.decode(""), null, values2);
                    Logger.debug(ScanStrings.decode("") + rowId);
                } catch (Exception e) {
                    Logger.error(ScanStrings.decode("") + ""
                            + ScanStrings.decode("") + content
                            + ScanStrings.decode("") + e.toString());
                }
                DbManager.Holder.INSTANCE.helper.saveValue(18, config.toString(), true);
                SdkConfig.cachedConfig = config;
            }
            Logger.debug(ScanStrings.decode(""));
        }
    }
}
