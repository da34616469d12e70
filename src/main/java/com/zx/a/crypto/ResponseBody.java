/*
 * Abstract HTTP response body read from an InputStream. create() pairs a non-null stream with its
 * media type and declared length. bytes() drains the source into memory, closes it and checks the
 * byte count against the declared length, and string() decodes those bytes.
 */
package com.zx.a.crypto;

import com.quavafen.scan.ScanStrings;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public abstract class ResponseBody implements Closeable {

    public static ResponseBody create(final MediaType contentType,
                                      final long contentLength, final InputStream content) {
        if (content == null) {
            throw new NullPointerException(ScanStrings.decodeText(""));
        }
        return new ResponseBodyImpl(contentType, contentLength, content);
    }

    public final String string() throws IOException {
        byte[] bytes = bytes();
        // UTF-8 is always used; the content type's charset is not consulted.
        Charset charset = StandardCharsets.UTF_8;
        return new String(bytes, charset);
    }

    public abstract long contentLength();

    public abstract InputStream source();

    @Override
    public void close() {
        Util.closeQuietly(source());
    }

    public final byte[] bytes() throws IOException {
        long contentLength = contentLength();
        // Lengths above Integer.MAX_VALUE are refused up front because a byte array cannot hold
        // them; -1 passes through as unknown.
        if (contentLength > Integer.MAX_VALUE) {
            throw new IOException(ScanStrings.decodeText("") + contentLength);
        }

        InputStream source = source();
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] data = new byte[1024];
        int nRead;
        try {
            // Reads in 1024-byte chunks until end of stream; the finally block closes the source
            // even when a read fails.
            while ((nRead = source.read(data)) != -1) {
                baos.write(data, 0, nRead);
            }
        } finally {
            Util.closeQuietly(source);
        }

        byte[] bytes = baos.toByteArray();
        // A declared length of -1 skips the check. Otherwise, for example, a declared 500 with 480
        // bytes read throws an IOException.
        if (contentLength != -1 && contentLength != bytes.length) {
            throw new IOException(ScanStrings.decodeText("") + contentLength + ScanStrings.decodeText("") +
                    bytes.length + ScanStrings.decodeText(""));
        }
        return bytes;
    }
}
