/*
 * Fills in transport headers the caller left unset, opens the HttpURLConnection for the URL, and
 * hands both to the next interceptor through realChain.proceed. Headers the caller set explicitly
 * are kept as they are. When this class adds the compression header itself, it also unwraps a
 * gzip-encoded body with GZIPInputStream and strips the related headers, so later code sees plain
 * bytes. The returned response points at the original request, not the rewritten one.
 */
package com.zx.a.crypto;

import com.quavafen.scan.ScanStrings;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPInputStream;

public class GzipBridgeInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        InterceptorChain realChain = (InterceptorChain) chain;
        HttpRequest origRequest = realChain.request;
        HttpRequest.HttpRequestBuilder builder = new HttpRequest.HttpRequestBuilder(origRequest);
        URL url = origRequest.url;
        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
        boolean transparentGzip = false;
        RequestBody requestBody = origRequest.body;
        if (requestBody != null) {
            RequestBodyImpl requestBodyImpl = (RequestBodyImpl) requestBody;
            MediaType mediaType = requestBodyImpl.mediaType;
            if (mediaType != null) {
                builder.headers.put(ScanStrings.decodeText(""), mediaType.value);
            }

            // A known length is written as a decimal string under one header while another is
            // removed; a length of -1 takes the other branch, which writes a fixed value and
            // removes a header instead.
            long contentLength = requestBodyImpl.contentLength;
            if (contentLength != -1) {
                builder.headers.put(ScanStrings.decodeText(""), Long.toString(contentLength));
                builder.headers.remove(ScanStrings.decodeText(""));
            } else {
                builder.headers.put(ScanStrings.decodeText(""), ScanStrings.decodeText(""));
                builder.headers.remove(ScanStrings.decodeText(""));
            }
        }

        // A header set to url.getHost() is added only when the original request lacks it.
        if (origRequest.headers.get(ScanStrings.decodeText("")) == null) {
            builder.headers.put(ScanStrings.decodeText(""), url.getHost());
        }

        if (origRequest.headers.get(ScanStrings.decodeText("")) == null) {
            builder.headers.put(ScanStrings.decodeText(""), ScanStrings.decodeText(""));
        }

        // transparentGzip becomes true only when the caller gave neither of two headers; only then
        // is the response decompressed below.
        if (origRequest.headers.get(ScanStrings.decodeText("")) == null && origRequest.headers.get(ScanStrings.decodeText("")) == null) {
            transparentGzip = true;

            builder.headers.put(ScanStrings.decodeText(""), ScanStrings.decodeText(""));
        }

        HttpRequest newRequest = new HttpRequest(builder);
        Response response = realChain.proceed(newRequest, urlConnection);
        Response.Builder responseBuilder = new Response.Builder(response);
        responseBuilder.request = origRequest;

        if (transparentGzip) {
            String contentEncoding = response.header(ScanStrings.decodeText(""));
            // The encoding name is compared ignoring case. The new body's length is -1 because the
            // decompressed size is unknown, and two headers describing the compressed body are
            // removed.
            if (ScanStrings.decodeText("").equalsIgnoreCase(contentEncoding) && response.body != null) {
                responseBuilder.body = ResponseBody.create(((ResponseBodyImpl) response.body).mediaType, -1, new GZIPInputStream(((ResponseBodyImpl) response.body).source));
                responseBuilder.headers.remove(ScanStrings.decodeText(""));
                responseBuilder.headers.remove(ScanStrings.decodeText(""));
            }
        }

        return responseBuilder.build();
    }
}
