/*
 * Configures and opens the HttpURLConnection for a request, then passes the connected request to
 * the next interceptor in the chain. Method, body flag, timeouts, redirects, caching, TLS settings
 * and headers all come from the HttpRequest and the shared HttpClient.
 */
package com.zx.a.crypto;

import com.quavafen.scan.ScanStrings;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

public class HttpConnectInterceptor implements Interceptor {

    public final HttpClient client;

    public HttpConnectInterceptor(HttpClient client) {
        this.client = client;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The cast assumes the chain is an InterceptorChain, which carries the request and an
        // already-created connection.
        InterceptorChain impl = (InterceptorChain) chain;
        HttpRequest request = impl.request;
        HttpURLConnection connection = impl.connection;

        // 是否需要从服务器获取返回数据
        connection.setDoInput(true);
        connection.setRequestMethod(request.method);

        // 是否需要向服务器写入数据
        boolean needBody = request.body != null;
        // Output is enabled only when there is a body.
        connection.setDoOutput(needBody);

        // 设置连接时间
        connection.setConnectTimeout(client.connectTimeout);
        // 设置读取时间
        connection.setReadTimeout(client.readTimeout);

        // 是否支持重定向
        connection.setInstanceFollowRedirects(client.followRedirects);

        // 不使用缓存
        connection.setUseCaches(false);

        // 设置HTTPS
        String protocol = request.url.getProtocol();
        // The TLS factory and verifier apply only when the protocol matches and the client sets
        // them; otherwise the platform defaults stay in place.
        if (ScanStrings.decodeText("").equalsIgnoreCase(protocol)) {
            HttpsURLConnection conn = (HttpsURLConnection) connection;
            SSLSocketFactory sslSocketFactory = client.sslSocketFactory;
            if (sslSocketFactory != null) {
                conn.setSSLSocketFactory(sslSocketFactory);
            }
            HostnameVerifier hostnameVerifier = client.hostnameVerifier;
            if (hostnameVerifier != null) {
                conn.setHostnameVerifier(hostnameVerifier);
            }
        }

        // 设置请求头
        Map<String, String> headers = request.headers;
        // All settings above and these headers must be applied before connect(), because
        // HttpURLConnection rejects such changes once connected.
        if (headers != null) {
            if (headers.size() > 0) {
                for (String key : headers.keySet()) {
                    connection.setRequestProperty(key, headers.get(key));
                }
            }
        }

        // 创建连接
        connection.connect();

        // 交由下一层处理
        return impl.proceed(request, connection);
    }

}
