/*
 * Collects the cipher, HMAC and digest helpers used by the configuration code. encryptGcm and
 * decryptGcm share one byte layout: a 12-byte random IV followed by the ciphertext and a 128-bit
 * tag. Output from one is therefore valid input to the other, given the same key and AAD. The CBC
 * helpers take the algorithm, key and IV from the caller. The key helpers turn an HMAC output into
 * a SecretKeySpec and return null on failure.
 */
package com.zx.a.crypto;

import android.text.TextUtils;

import com.quavafen.scan.ScanStrings;
import com.zx.module.annotation.Java2C;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtils {

    /**
     * One shared SecureRandom supplies every GCM IV.
     */
    public final static SecureRandom RANDOM = new SecureRandom();

    @Java2C.Method2C
    public static native String a(String s, boolean MD5) throws NoSuchAlgorithmException;

    public static byte[] encryptCbc(String algorithm, SecretKey key, IvParameterSpec iv, byte[] data)
            throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException, InvalidAlgorithmParameterException
    {
        Cipher cipher = Cipher.getInstance(algorithm);
        cipher.init(Cipher.ENCRYPT_MODE, key, iv);
        return cipher.doFinal(data);
    }

    public static byte[] decryptCbc(String algorithm, SecretKey key, IvParameterSpec iv, byte[] data)
            throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException, InvalidAlgorithmParameterException
    {
        Cipher cipher = Cipher.getInstance(algorithm);
        cipher.init(Cipher.DECRYPT_MODE, key, iv);
        return cipher.doFinal(data);
    }

    public static byte[] encryptGcm(String data, SecretKey key, String aad) throws Exception {
        // 随机生成12字节的IV
        byte[] iv = new byte[12];
        // A fresh IV on each call matters because GCM must not reuse an IV under the same key.
        RANDOM.nextBytes(iv);

        // 创建Cipher（加密器）
        Cipher cipher = Cipher.getInstance(ScanStrings.decodeText(""));

        // 初始化（参数为：加密模式，SecretKey，GCMParameterSpec）
        cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, iv));
        // 设置附加认证数据
        cipher.updateAAD(aad.getBytes(StandardCharsets.UTF_8));
        // 进行加密
        byte[] bytes = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));

        // 将IV与加密后的byte数组合并
        ByteBuffer buffer = ByteBuffer.allocate(bytes.length + iv.length);
        // The result is the IV followed by the ciphertext with its tag; for example, a 5-byte
        // UTF-8 plaintext gives 5 + 16 tag bytes, so 12 + 21 = 33 bytes in all.
        buffer.put(iv);
        buffer.put(bytes);
        return buffer.array();
    }

    /**
     * Expects the encryptGcm layout, where bytes 0–11 are the IV and the rest is ciphertext plus
     * tag. A wrong key, a wrong AAD or any altered byte makes doFinal throw AEADBadTagException
     * instead of returning text.
     */
    public static String decryptGcm(byte[] data, SecretKey key, String aad) throws Exception {
        // 创建Cipher（解密器）
        Cipher cipher = Cipher.getInstance(ScanStrings.decodeText(""));

        // 初始化（参数为：解密模式，SecretKey，取前12字节作为IV的GCMParameterSpec）
        cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, data, 0, 12));
        // 设置附加认证数据
        cipher.updateAAD(aad.getBytes(StandardCharsets.UTF_8));
        // 进行解密
        data = cipher.doFinal(data, 12, data.length - 12);

        return new String(data, StandardCharsets.UTF_8);
    }

    /**
     * Uses key as the HMAC key and s as the message, then wraps the whole MAC output as the new
     * key. Any failure is logged and yields null, so callers must check the result.
     */
    public static SecretKey hmacKey(byte[] s, String key) {
        try {
            Mac mac = Mac.getInstance(ScanStrings.decodeText(""));
            byte[] data = key.getBytes(StandardCharsets.UTF_8);
            mac.init(new SecretKeySpec(data, ScanStrings.decodeText("")));
            String algorithm = ScanStrings.decodeText("");
            byte[] bytes = mac.doFinal(s);
            return new SecretKeySpec(bytes, algorithm);
        }
        catch (Exception e) {
            Logger.error(e);
        }
        return null;
    }

    /**
     * Uses the same HMAC steps as hmacKey, but with rand as the HMAC key, and keeps only the first
     * 16 bytes of the MAC; a 32-byte output, for example, is cut to bytes 0–15. A MAC shorter than
     * 16 bytes makes arraycopy throw, which is caught and yields null.
     */
    public static SecretKey deriveKey16(byte[] s, String rand) {
        try {
            Mac mac = Mac.getInstance(ScanStrings.decodeText(""));
            byte[] data = rand.getBytes(StandardCharsets.UTF_8);
            mac.init(new SecretKeySpec(data, ScanStrings.decodeText("")));
            byte[] bytes = mac.doFinal(s);
            // 截取16字节
            byte[] key16 = new byte[16];
            System.arraycopy(bytes, 0, key16, 0, 16);
            return new SecretKeySpec(key16, ScanStrings.decodeText(""));
        }
        catch (Exception e) {
            Logger.error(e);
        }
        return null;
    }

    /**
     * Null or empty input and an unknown algorithm both return the empty string, so the result
     * can't tell these cases apart.
     */
    public static String digestString(String input, String algorithm) {
        if (TextUtils.isEmpty(input)) {
            return "";
        }
        try {
            return digestHex(algorithm, input.getBytes(StandardCharsets.UTF_8));
        }
        catch (NoSuchAlgorithmException e) {
            Logger.error(e);
            return "";
        }
    }

    public static String digestHex(String algorithm, byte[] data) throws NoSuchAlgorithmException {
        MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
        messageDigest.update(data);
        return toHex(messageDigest.digest());
    }

    public static String toHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        // Iterating the bytes as int sign-extends them, and the mask restores the range 0–255; for
        // example, byte -1 becomes 255 and prints as ff.
        for (int b : bytes) {
            b &= 0xff;
            // Integer.toHexString gives a single digit below 0x10 (0x0a gives a), so a padding
            // string is appended first for these values.
            if (b < 0x10) {
                builder.append(ScanStrings.decodeText(""));
            }
            builder.append(Integer.toHexString(b));
        }
        return builder.toString();
    }

}
