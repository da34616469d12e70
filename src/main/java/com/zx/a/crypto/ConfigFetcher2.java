/*
 * Requests an encrypted configuration from a server and returns it decrypted, without storing it.
 * The request body comes from the native b(), the headers from HttpUtils.buildParams, and the call
 * runs synchronously through RealCall on the shared HttpUtils.client.
 */
package com.zx.a.crypto;

import android.util.Base64;

import com.quavafen.scan.ScanStrings;
import com.zx.module.annotation.Java2C;

import java.net.HttpURLConnection;
import java.util.HashMap;

import org.json.JSONObject;

public class ConfigFetcher2 extends BaseConfig {

    @Java2C.Method2C
    private static native String b() throws Exception;

    public static String fetch() throws Exception {
        // 1. 创建请求
        HttpRequest.HttpRequestBuilder request = new HttpRequest.HttpRequestBuilder();
        HashMap<String, String> headers = HttpUtils.buildParams(getTag());
        // Clearing first leaves only the headers built for this class's tag.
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

        // Any status other than 200 aborts with a RuntimeException built from two response
        // headers, and the body is not read in that case.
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
        // The field holds Base64 text of an IV plus GCM ciphertext, the layout decryptGcm expects;
        // a missing field makes getString throw.
        byte[] configBytes = Base64.decode(config, Base64.NO_WRAP);
        return CryptoUtils.decryptGcm(configBytes, secretKey, ScanStrings.decodeText(""));
    }

}
