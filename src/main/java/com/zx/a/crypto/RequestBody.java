/*
 * Makes in-memory request bodies from text or from bytes.
 */
package com.zx.a.crypto;

import com.quavafen.scan.ScanStrings;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public abstract class RequestBody {

    public static RequestBody create(MediaType contentType, String content) {
        Charset.forName(ScanStrings.decodeText(""));
        // When the content type names no charset, one is appended to it; the text itself is always
        // encoded as UTF-8.
        if (contentType != null && contentType.charset() == null) {
            Charset.forName(ScanStrings.decodeText(""));
            contentType = MediaType.parse(contentType + ScanStrings.decodeText(""));
        }
        byte[] bytes = content.getBytes(StandardCharsets.UTF_8);
        return create(contentType, bytes);
    }

    public static RequestBody create(MediaType contentType, byte[] content) {
        // The body always covers the whole array from offset 0; null content throws
        // NullPointerException.
        int offset = 0;
        int byteCount = content.length;
        if ((offset | byteCount) < 0 || offset > content.length || content.length - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException();
        }
        return new RequestBodyImpl(contentType, byteCount, content, offset);
    }
}
