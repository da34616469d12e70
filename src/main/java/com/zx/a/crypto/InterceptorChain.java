/*
 * Drives a request through the interceptor list that RealCall builds, one position at a time.
 */
package com.zx.a.crypto;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.List;

/**
 * Hands a request, and the connection once one is open, to the interceptor at {@code index}.
 */
public class InterceptorChain implements Interceptor.Chain {
    public final List<Interceptor> interceptors;
    public final int index;
    public final HttpRequest request;
    public final HttpURLConnection connection;

    public InterceptorChain(List<Interceptor> interceptors, int index, HttpRequest request, HttpURLConnection connection) {
        this.interceptors = interceptors;
        this.index = index;
        this.request = request;
        this.connection = connection;
    }

    /**
     * Builds the chain for the next position and hands it to the interceptor at the current index,
     * which goes on by calling proceed on it; index 0 runs first. Running past the end throws, so
     * the last interceptor must answer instead of proceeding.
     */
    public Response proceed(HttpRequest request, HttpURLConnection connection) throws IOException {
        if (index >= interceptors.size()) {
            throw new IllegalStateException("no interceptor answered " + request.url);
        }
        return interceptors.get(index).intercept(new InterceptorChain(interceptors, index + 1, request, connection));
    }
}
