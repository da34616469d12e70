/*
 * Static front for one shared StringCodec: each public method forwards its argument to the codec
 * along with the same empty second argument, and decode is simply an alias of decodeText.
 */
package com.quavafen.scan;

import unnamed.StringCodec;

/**
 * 扫描相关字符串读取工具。
 */
public final class ScanStrings {

    private static final StringCodec codec = new StringCodec();

    public static String decodeText(final String encoded) {
        return codec.decodeText(encoded, "");
    }

    public static String decode(final String encoded) {
        return decodeText(encoded);
    }

    public static String decodeLabel(final String encoded) {
        return codec.decodeLabel(encoded, "");
    }

    public static boolean isEnabled(final String encoded) {
        return codec.decodeBoolean(encoded, "");
    }
}
