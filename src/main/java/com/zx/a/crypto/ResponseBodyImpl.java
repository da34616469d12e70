/*
 * A response body read from a stream, with its media type and length.
 */
package com.zx.a.crypto;

import java.io.InputStream;

public class ResponseBodyImpl extends ResponseBody {
    public final MediaType mediaType;
    public final long contentLength;
    public final InputStream source;

    public ResponseBodyImpl(MediaType mediaType, long contentLength, InputStream source) {
        this.mediaType = mediaType;
        this.contentLength = contentLength;
        this.source = source;
    }

    @Override
    public long contentLength() {
        return contentLength;
    }

    @Override
    public InputStream source() {
        return source;
    }
}
