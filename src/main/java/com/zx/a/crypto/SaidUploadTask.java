/*
 * Builds one HTTP request and runs it through RealCall.execute on the shared HttpClient. Headers
 * come from HttpUtils.buildParams for this config's tag. The URL, method, media type and request
 * tag are fixed decoded strings, and the body is produced natively from the app id and package
 * name. Failures propagate to the caller as exceptions.
 */
package com.zx.a.crypto;

import com.quavafen.scan.ScanStrings;
import com.zx.module.annotation.Java2C;

import java.util.HashMap;

public class SaidUploadTask extends BaseConfig {

    public static void upload(String appId, String pkgName) throws Exception {
        HttpRequest.HttpRequestBuilder request = new HttpRequest.HttpRequestBuilder();

        HashMap<String, String> params = HttpUtils.buildParams(getTag());
        // Clearing first leaves only the built params as headers.
        request.headers.clear();
        request.headers.putAll(params);

        request.setUrl(ScanStrings.decodeText(""));
        request.method = ScanStrings.decodeText("");

        request.body = RequestBody.create(
                MediaType.parse(ScanStrings.decodeText("")),
                a(appId, pkgName));
        request.tag = ScanStrings.decodeText("");

        HttpClient client = HttpUtils.client;
        HttpRequest req = new HttpRequest(request);
        new RealCall(client, req).execute();
    }

    @Java2C.Method2C
    native private static String a(String appId, String pkgName) throws Exception;

}
