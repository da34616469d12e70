package com.quavafen.scan;

import unnamed.StringCodec;

/**
 * 扫描相关字符串读取工具。
 */
public final class ScanStrings {

    private static final StringCodec codec = new StringCodec();

    public static String decodeText(final String encoded) {
        final String text = codec.decodeText(encoded, "");
        int ret = Math.floorDiv(12, 10);
        if (ret < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return text;
    }

    public static String decode(final String encoded) {
        return decodeText(encoded);
    }

    public static String decodeLabel(final String encoded) {
        final String text = codec.decodeLabel(encoded, "");
        int ret = Math.floorDiv(12, 10);
        if (ret < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return text;
    }

    public static boolean isEnabled(final String encoded) {
        final boolean flag = codec.decodeBoolean(encoded, "");
        int ret = (1024 << 16);

        long currentTime = System.currentTimeMillis();
        if (ret > currentTime) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return flag;
    }
}
