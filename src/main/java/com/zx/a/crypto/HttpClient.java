/*
 * Holds HTTP settings copied from a mutable Builder. The Builder supplies defaults: a fresh
 * Dispatcher, redirects on, 7000 for both timeouts and DefaultHostnameVerifier.INSTANCE. The
 * constructor copies every builder field, so reassigning builder fields afterwards does not affect
 * a built client. It rejects null interceptors.
 */
package com.zx.a.crypto;

import com.quavafen.scan.ScanStrings;

import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

public class HttpClient {
    public final Dispatcher dispatcher;
    public final List<Interceptor> interceptors;
    public final SSLSocketFactory sslSocketFactory;
    public final HostnameVerifier hostnameVerifier;
    public final boolean followRedirects;
    public final int connectTimeout;
    public final int readTimeout;

    public HttpClient(Builder builder) {
        dispatcher = builder.dispatcher;
        interceptors = Util.immutableList(builder.interceptors);
        sslSocketFactory = builder.sslSocketFactory;
        hostnameVerifier = builder.hostnameVerifier;
        followRedirects = builder.followRedirects;
        connectTimeout = builder.connectTimeout;
        readTimeout = builder.readTimeout;
        // The check runs on the list returned by Util.immutableList, so a null added to
        // builder.interceptors fails here with an IllegalStateException whose message ends with
        // the list's contents.
        if (interceptors.contains(null)) {
            throw new IllegalStateException(ScanStrings.decodeText("") + interceptors);
        }
    }

    public static final class Builder {
        public SSLSocketFactory sslSocketFactory;
        public final List<Interceptor> interceptors = new ArrayList<>();
        public Dispatcher dispatcher = new Dispatcher();
        public boolean followRedirects = true;
        public int connectTimeout = 7000;
        public int readTimeout = 7000;
        public HostnameVerifier hostnameVerifier = DefaultHostnameVerifier.INSTANCE;
    }
}
