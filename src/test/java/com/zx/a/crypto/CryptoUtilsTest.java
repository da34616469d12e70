/*
 * Checks the crypto helpers: an AES-CBC round trip with a 16-byte key and an all-zero IV, and
 * digests returned as lower-case hex.
 */
package com.zx.a.crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

public class CryptoUtilsTest {

    @Test
    public void cbcRoundTrip() throws Exception {
        SecretKey key = new SecretKeySpec("0123456789abcdef".getBytes(StandardCharsets.UTF_8), "AES");
        IvParameterSpec iv = new IvParameterSpec(new byte[16]);
        byte[] data = "record value".getBytes(StandardCharsets.UTF_8);
        byte[] sealed = CryptoUtils.encryptCbc("AES/CBC/PKCS5Padding", key, iv, data);
        // The first bytes of the ciphertext must differ from the plaintext, showing the data was
        // transformed before the round trip restores it.
        assertFalse(Arrays.equals(data, Arrays.copyOf(sealed, data.length)));
        assertArrayEquals(data, CryptoUtils.decryptCbc("AES/CBC/PKCS5Padding", key, iv, sealed));
    }

    @Test
    public void digestsAreLowerCaseHex() throws Exception {
        assertEquals("54da633f37f5345049c73d5dbbb753af2b37a65cf9954c4aebe59fa4698b2e19",
                CryptoUtils.digestString("scan0", "SHA-256"));
        // An empty input is expected back as an empty string, not as the hex of a digest.
        assertEquals("", CryptoUtils.digestString("", "SHA-256"));
    }
}
