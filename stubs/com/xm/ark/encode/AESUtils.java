/*
 * Stand-in for the ad SDK's AES: AES/ECB/PKCS5 with a key drawn from the product id (the SDK's
 * own key is not had), Base64 out.
 */
package com.xm.ark.encode;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import com.xm.ark.adcore.core.AdSdkEntry;

public final class AESUtils {
    private AESUtils() {
    }

    public static String encrypt(String text) throws Exception {
        byte[] key = MessageDigest.getInstance("MD5").digest(AdSdkEntry.getProductId().getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
        return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }
}
