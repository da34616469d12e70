/*
 * Encrypts a string with an AES transformation the caller picks and returns it as one-line Base64;
 * the single shared instance comes from getInstance().
 */
package com.obraren.tool.utils

import android.util.Base64
import java.security.GeneralSecurityException
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/** Encrypts report payloads for the server. */
class ReportUtils private constructor() {

    /**
     * [data] encrypted with AES under [transformation] (e.g. "AES/CBC/PKCS5Padding"), with the
     * UTF-8 bytes of [key] and [iv], as Base64 without line breaks; "" when the cipher refuses
     * the transformation, key or iv.
     */
    fun encode(data: String, transformation: String, key: String, iv: String): String = try {
        // Key and iv lengths count UTF-8 bytes. A 16-character ASCII key gives AES-128, and byte
        // counts the cipher rejects end in "". As a worked case, 5 bytes of data under PKCS5
        // padding become one 16-byte block, which is 24 Base64 characters.
        val cipher = Cipher.getInstance(transformation)
        cipher.init(
            Cipher.ENCRYPT_MODE,
            SecretKeySpec(key.toByteArray(Charsets.UTF_8), "AES"),
            IvParameterSpec(iv.toByteArray(Charsets.UTF_8))
        )
        Base64.encodeToString(cipher.doFinal(data.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    } catch (e: GeneralSecurityException) {
        ""
    } catch (e: IllegalArgumentException) {
        ""
    }

    companion object {
        /**
         * Made eagerly with the companion object; the class holds no state, so this one instance
         * serves every caller.
         */
        private val instance = ReportUtils()

        @JvmStatic
        fun getInstance(): ReportUtils = instance
    }
}
