/*
 * Helpers for taking a read-only copy of a list and for closing a resource without throwing.
 */
package com.zx.a.crypto;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Util {

    /**
     * The copy comes first, so later edits to list never show through; writing to the result
     * throws UnsupportedOperationException.
     */
    public static <T> List<T> immutableList(List<T> list) {
        return Collections.unmodifiableList(new ArrayList<>(list));
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                // Only Exception is swallowed; an Error still propagates.
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }
}
