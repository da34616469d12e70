/*
 * Ends the interceptor chain by doing the network exchange itself, without calling proceed. It
 * writes the request body to the already-opened HttpURLConnection, then reads status, headers,
 * content type and message. The response stream is wrapped into a Response tied to the request it
 * received.
 */
package com.zx.a.crypto;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.quavafen.scan.ScanStrings;

public class CallServerInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        InterceptorChain realChain = (InterceptorChain) chain;
        HttpRequest request = realChain.request;

        HttpURLConnection connection = realChain.connection;
        // The body is sent only when the connection was set up for output; offset and
        // contentLength select the slice of the content array to write.
        if (connection.getDoOutput() && request.body != null) {
            OutputStream os = connection.getOutputStream();
            RequestBodyImpl requestBody = (RequestBodyImpl) request.body;
            os.write(requestBody.content, requestBody.offset, requestBody.contentLength);
            Util.closeQuietly(os);
        }

        int status = connection.getResponseCode();
        Map<String, List<String>> headers = connection.getHeaderFields();
        // A decoded default media type is used unless the server supplies a content type.
        MediaType mediaType = MediaType.parse(ScanStrings.decodeText(""));
        String contentType = connection.getContentType();
        if (contentType != null) {
            mediaType = MediaType.parse(contentType);
        }
        String message = connection.getResponseMessage();
        Response.Builder responseBuilder = new Response.Builder();
        responseBuilder.code = status;
        responseBuilder.headers = new HashMap<>(headers);
        responseBuilder.message = message;
        // Any status other than 200 reads the error stream, which can be null; that case gets an
        // empty zero-length body rather than a null one.
        InputStream stream = status == HttpURLConnection.HTTP_OK ? connection.getInputStream() : connection.getErrorStream();
        responseBuilder.body = stream != null ? ResponseBody.create(mediaType, connection.getContentLength(), stream)
                : ResponseBody.create(mediaType, 0, new ByteArrayInputStream(new byte[0]));
        responseBuilder.request = request;
        return responseBuilder.build();
    }
}
