/*
 * Holds a body's media type and byte slice; the caller's array is kept, not copied, so it must not
 * change before the body is sent.
 */
package com.zx.a.crypto;

/**
 * A request body held in memory: {@code contentLength} bytes of {@code content} from {@code offset}.
 */
public class RequestBodyImpl extends RequestBody {
    public final MediaType mediaType;
    public final int contentLength;
    public final byte[] content;
    public final int offset;

    public RequestBodyImpl(MediaType mediaType, int contentLength, byte[] content, int offset) {
        this.mediaType = mediaType;
        this.contentLength = contentLength;
        this.content = content;
        this.offset = offset;
    }
}
