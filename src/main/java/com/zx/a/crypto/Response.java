/*
 * An HTTP answer. The Builder collects the request, status, message, headers and body, and build
 * checks that the request, code and message are set before fixing them. The header map is copied
 * at each hand-off, so later changes to a builder do not reach a built response. close releases
 * the body and needs a response that has one.
 */
package com.zx.a.crypto;

import com.quavafen.scan.ScanStrings;

import java.io.Closeable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Response implements Closeable {

        public static class Builder {

            public HttpRequest request;

            /**
             * -1 marks an unset code; build rejects any negative code.
             */
            public int code = -1;

            public String message;

            public ResponseBody body;

            public Map<String, List<String>> headers = new HashMap<String, List<String>>();

            public Builder() {
            }

            public Builder(Response res) {
                request = res.request;
                code = res.code;
                message = res.message;
                // The map is copied, but the value lists inside it are shared with the source
                // response.
                headers = new HashMap<String, List<String>>(res.headers);
                body = res.body;
            }

            public Response build() {
                if (request == null) {
                    throw new IllegalStateException(ScanStrings.decodeText(""));
                }

                if (code < 0) {
                    throw new IllegalStateException(MessageBuilder.create(ScanStrings.decodeText("")).append(code)
                            .toString());
                }

                if (message == null) {
                    throw new IllegalStateException(ScanStrings.decodeText(""));
                }

                return new Response(this);
            }
        }

        public final HttpRequest request;

        public final int code;

        public final String message;

        public final Map<String, List<String>> headers;

        public final ResponseBody body;

        public Response(Builder builder) {
            request = builder.request;
            code = builder.code;
            message = builder.message;
            headers = new HashMap<String, List<String>>(builder.headers);
            body = builder.body;
        }

        /**
         * The lookup is case-sensitive and gives null for an absent name; otherwise all the values
         * are joined with a separator, and the last two characters after the final value are
         * removed.
         */
        public String header(String key) {
            List<String> values = headers.get(key);
            if (null == values) return null;
            StringBuilder sb = new StringBuilder();
            for (String value : values)
                sb.append(value).append(ScanStrings.decodeText(""));

            sb.delete(sb.length() - 2, sb.length());
            return sb.toString();
        }

        @Override
        public void close() {
            // Closing a response without a body throws IllegalStateException.
            if (body == null) {
                throw new IllegalStateException(ScanStrings.decodeText(""));
            }
            body.close();
        }
    }
