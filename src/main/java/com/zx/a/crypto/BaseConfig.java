/*
 * Makes one random 16-byte value per process and derives secretKey from it and the app id; getTag
 * sends those bytes as 24 Base64 characters.
 */
package com.zx.a.crypto;

import android.util.Base64;

import javax.crypto.SecretKey;

/**
 * The session key of the SDK's requests: random bytes sent as each request's tag, and the key made from them
 * with the app key, which the server can make again from the tag.
 */
public class BaseConfig {
    public static final byte[] keyBytes = new byte[16];

    static {
        // This block must stay above secretKey: static initialisers run in text order, and the key
        // reads these bytes.
        CryptoUtils.RANDOM.nextBytes(keyBytes);
    }

    /**
     * SettingsStore.appId is read only once, when the class loads, so it must be set first.
     */
    public static SecretKey secretKey = CryptoUtils.hmacKey(keyBytes, SettingsStore.orEmpty(SettingsStore.appId));

    public static String getTag() {
        return Base64.encodeToString(keyBytes, Base64.NO_WRAP);
    }
}
