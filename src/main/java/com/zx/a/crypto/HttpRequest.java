package com.zx.a.crypto;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import com.quavafen.scan.ScanStrings;

public class HttpRequest {
    public RequestBody body;
    public Map<String, String> headers;
    public String method;
    public String tag;
    public URL url;

    public HttpRequest(HttpRequestBuilder httpRequestBuilder) {
        this.url = httpRequestBuilder.url;
        this.method = httpRequestBuilder.method;
        this.headers = new HashMap();
        this.headers.putAll(httpRequestBuilder.headers);
        this.body = httpRequestBuilder.body;
        this.tag = httpRequestBuilder.tag;
    }

    public static class HttpRequestBuilder {
        public RequestBody body;
        public Map<String, String> headers;
        public String method;
        public String tag;
        public URL url;

        public HttpRequestBuilder() {
            this.method = ScanStrings.decodeText("");
            this.headers = new HashMap();
            this.tag = "";
        }

        public HttpRequestBuilder setUrl(String str) {
            if (str != null) {
                try {
                    this.url = new URL(str);
                    return this;
                } catch (MalformedURLException e) {
                    throw new IllegalArgumentException(e);
                }
            }
            throw new NullPointerException(ScanStrings.decodeText(""));
        }

        public HttpRequestBuilder(HttpRequest httpRequest) {
            this.url = HttpRequest.getUrl(httpRequest);
            this.method = HttpRequest.getMethod(httpRequest);
            this.body = HttpRequest.getBody(httpRequest);
            this.headers = HttpRequest.getHeaders(httpRequest);
            this.tag = HttpRequest.getTag(httpRequest);
        }
    }

    public static URL getUrl(HttpRequest httpRequest) {
        return httpRequest.url;
    }

    public static String getMethod(HttpRequest httpRequest) {
        return httpRequest.method;
    }

    public static RequestBody getBody(HttpRequest httpRequest) {
        return httpRequest.body;
    }

    public static Map getHeaders(HttpRequest httpRequest) {
        return httpRequest.headers;
    }

    public static String getTag(HttpRequest httpRequest) {
        return httpRequest.tag;
    }
}
