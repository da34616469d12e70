/*
 * Runs one HTTP request synchronously on the caller's thread.
 */
package com.zx.a.crypto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Sends one request through the client's interceptors, then opens the connection, connects and calls the server.
 */
public class RealCall {
    public final HttpClient client;
    public final HttpRequest request;

    public RealCall(HttpClient client, HttpRequest request) {
        this.client = client;
        this.request = request;
    }

    public Response execute() throws IOException {
        // Copies the client's interceptors so the client's list is not changed. They run first,
        // then gzip bridging, the connection and the server call; CallServerInterceptor must stay
        // last because it answers instead of proceeding.
        List<Interceptor> interceptors = new ArrayList<>(client.interceptors);
        interceptors.add(new GzipBridgeInterceptor());
        interceptors.add(new HttpConnectInterceptor(client));
        interceptors.add(new CallServerInterceptor());
        return new InterceptorChain(interceptors, 0, request, null).proceed(request, null);
    }
}
