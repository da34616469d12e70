/*
 * Stand-in for the ad SDK's encoding: Base64 for identifiers, SHA-256 hex as the signature. The
 * SDK's server keys are not had, so a public-key text is handed back as given.
 */
package com.xm.ark.encode;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONObject;

public final class EncodeUtils {
    private EncodeUtils() {
    }

    public static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String sign(JSONObject json) {
        return signRequestBody(json.toString());
    }

    public static String signRequestBody(String body) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(body.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String decryptByPublic(String text) {
        return text;
    }
}
