/*
 * Wraps a payload string in JSON together with the device value parsed from SettingsStore.deviceId
 * and the account id. The JSON text is encrypted with GCM using BaseConfig.secretKey and returned
 * as Base64 without line breaks. The native a is declared here but not called.
 */
package com.zx.a.crypto;

import android.util.Base64;

import com.quavafen.scan.ScanStrings;
import com.zx.module.annotation.Java2C;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public class PayloadBuilder extends BaseConfig {
    public static String buildSignedPayload(String payload) throws Exception {
        JSONObject request = new JSONObject();
        JSONObject params = new JSONObject();

        // Device and account values are nested under one key, and the payload sits beside them
        // under another.
        String device = SettingsStore.parseHead(SettingsStore.deviceId);
        params.put(ScanStrings.decodeText(""), device);
        String account = SettingsStore.accountId;
        params.put(ScanStrings.decodeText(""), account);
        request.put(ScanStrings.decodeText(""), params);

        request.put(ScanStrings.decodeText(""), payload);

        byte[] data = CryptoUtils.encryptGcm(request.toString(), BaseConfig.secretKey, ScanStrings.decodeText(""));
        return new String(Base64.encode(data, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }

    @Java2C.Method2C
    public static native void a(String payload);
}
