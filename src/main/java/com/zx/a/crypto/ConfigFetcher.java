/*
 * Sends one request built from params, key and accountId through the shared HttpUtils client and
 * returns a single field of the decrypted reply. The native a turns the three arguments into the
 * request body. The reply JSON carries a Base64 field that is decrypted with GCM using
 * BaseConfig.secretKey, and the result is parsed as JSON again.
 */
package com.zx.a.crypto;

import android.util.Base64;

import com.quavafen.scan.ScanStrings;
import com.zx.module.annotation.Java2C;

import java.net.HttpURLConnection;
import java.util.HashMap;

import org.json.JSONObject;

public class ConfigFetcher extends BaseConfig {
    public static String request(JSONObject params, String key, String accountId) throws Exception {
        HttpRequest.HttpRequestBuilder builder = new HttpRequest.HttpRequestBuilder();
        HashMap<String, String> headers = HttpUtils.buildParams(BaseConfig.getTag());
        // The builder's default headers are cleared so only the tag-derived parameters go out.
        builder.headers.clear();
        builder.headers.putAll(headers);
        builder.setUrl(ScanStrings.decodeText(""));
        builder.method = ScanStrings.decodeText("");

        String data = a(params, key, accountId);
        builder.body = RequestBody.create(MediaType.parse(ScanStrings.decodeText("")), data);
        builder.tag = ScanStrings.decodeText("");

        Response response = new RealCall(HttpUtils.client, new HttpRequest(builder)).execute();
        // Any status other than 200 throws, with two response header values in the message, so
        // callers never receive a partial result.
        if (response.code != HttpURLConnection.HTTP_OK) {
            String firstHeader = response.header(ScanStrings.decodeText(""));
            String secondHeader = response.header(ScanStrings.decodeText(""));
            throw new RuntimeException(ScanStrings.decodeText("") + firstHeader + ScanStrings.decodeText("") + secondHeader);
        }
        String content = response.body.string();
        JSONObject j = new JSONObject(content);

        // getString throws if the reply lacks the field; NO_WRAP decoding expects Base64 without
        // line breaks.
        byte[] encryptedContent = Base64.decode(j.getString(ScanStrings.decodeText("")), Base64.NO_WRAP);
        String decryptedContent = CryptoUtils.decryptGcm(encryptedContent, BaseConfig.secretKey, ScanStrings.decodeText(""));
        JSONObject jobj = new JSONObject(decryptedContent);
        return jobj.getString(ScanStrings.decodeText(""));
    }

    @Java2C.Method2C
    private static native String a(JSONObject param, String eventName, String eventId) throws Exception;

}
