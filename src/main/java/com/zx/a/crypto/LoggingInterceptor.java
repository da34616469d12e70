/*
 * Logs one entry for the request and one for the response through LogSettings, including bodies
 * whose media type declares a charset. Reading a body can consume it, so each logged body is
 * copied into a byte array and rebuilt from that copy. This way the request sent and the response
 * returned still carry their full content. The integer constructor argument is not used.
 */
package com.zx.a.crypto;

import com.quavafen.scan.ScanStrings;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class LoggingInterceptor implements Interceptor {
    public LogSettings logger;

    public LoggingInterceptor(LogSettings logger, int i) {
        this.logger = logger;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        InterceptorChain realChain = (InterceptorChain) chain;
        HttpRequest origRequest = realChain.request;

        HttpRequest.HttpRequestBuilder builder = new HttpRequest.HttpRequestBuilder(origRequest);
        StringBuilder sb = new StringBuilder();
        sb.append(origRequest.method + " " + origRequest.url.toString() + " " + origRequest.tag + "\n");
        // Only a body whose media type has a charset is logged; otherwise the entry holds just
        // method, URL and tag.
        if (origRequest.body != null && ((RequestBodyImpl) origRequest.body).mediaType.charset() != null) {
            // A length above Integer.MAX_VALUE is not copied; only the number is logged.
            if (((RequestBodyImpl) origRequest.body).contentLength > Integer.MAX_VALUE) {
                sb.append(MessageBuilder.build(ScanStrings.decodeText("")).append((long) ((RequestBodyImpl) origRequest.body).contentLength).append("\n").toString());
            } else {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                RequestBodyImpl requestBody = (RequestBodyImpl) origRequest.body;
                // The bytes are decoded as UTF-8 whatever charset the media type declares.
                buffer.write(requestBody.content, requestBody.offset, requestBody.contentLength);
                byte[] content = buffer.toByteArray();
                sb.append(new String(content, StandardCharsets.UTF_8) + "\n");
                builder.body = RequestBody.create(((RequestBodyImpl) origRequest.body).mediaType, content);
            }
        }

        logger.log(sb.toString());

        // The rebuilt request goes on over the connection the chain already holds.
        Response response = realChain.proceed(new HttpRequest(builder), realChain.connection);
        Response.Builder responseBuilder = new Response.Builder(response);
        sb = new StringBuilder();
        sb.append(response.code + " " + response.message + " " + origRequest.url.toString() + " " + origRequest.tag + "\n");
        if (response.body != null && ((ResponseBodyImpl) response.body).mediaType.charset() != null) {
            if (((ResponseBodyImpl) response.body).contentLength > Integer.MAX_VALUE) {
                sb.append(MessageBuilder.build(ScanStrings.decodeText("")).append(((ResponseBodyImpl) response.body).contentLength).append("\n").toString());
            } else {
                // bytes() reads the response stream to its end, so the original body cannot be
                // read again; the copy built below replaces it with the same length.
                byte[] content = response.body.bytes();
                sb.append(ScanStrings.decodeText(""));
                sb.append(content.length);
                sb.append(ScanStrings.decodeText(""));
                sb.append(new String(content, StandardCharsets.UTF_8) + "\n");
                responseBuilder.body = ResponseBody.create(((ResponseBodyImpl) response.body).mediaType, content.length, new ByteArrayInputStream(content));
            }
        }

        logger.log(sb.toString());
        return responseBuilder.build();
    }


}
