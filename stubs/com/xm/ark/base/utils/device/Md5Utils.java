/* Stand-in for the ad SDK's MD5 helper: lower-case hex MD5. */
package com.xm.ark.base.utils.device;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Md5Utils {
    private Md5Utils() {
    }

    public static String MD5Encode(String text) {
        return MD5Encode(text.getBytes(StandardCharsets.UTF_8));
    }

    public static String MD5Encode(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
