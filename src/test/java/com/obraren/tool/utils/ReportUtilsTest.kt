/*
 * Checks ReportUtils.encode against the JDK Cipher. Text encrypted under the given transformation,
 * key and IV, then Base64-encoded without line wraps, decrypts back to the original UTF-8 JSON. An
 * unusable transformation or key gives an empty string.
 */
package com.obraren.tool.utils

import android.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

@RunWith(RobolectricTestRunner::class)
class ReportUtilsTest {

    /**
     * Both strings are 16 bytes: an AES-128 key and an IV one CBC block long.
     */
    private val key = "0123456789abcdef"
    private val iv = "fedcba9876543210"

    @Test
    fun encodesWithAesUnderTheKeyAndIv() {
        // The non-ASCII value checks that the text is encrypted as UTF-8 bytes.
        val json = """{"adPlatform":"p","adId":"中文"}"""
        val encoded = ReportUtils.getInstance().encode(json, "AES/CBC/PKCS5Padding", key, iv)

        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key.toByteArray(), "AES"), IvParameterSpec(iv.toByteArray()))
        assertEquals(json, String(cipher.doFinal(Base64.decode(encoded, Base64.NO_WRAP)), Charsets.UTF_8))
    }

    @Test
    fun refusedTransformationOrKeyGivesEmpty() {
        assertEquals("", ReportUtils.getInstance().encode("{}", "", key, iv))
        // "null" is four bytes, which is not a valid AES key length, so encoding gives an empty
        // string.
        assertEquals("", ReportUtils.getInstance().encode("{}", "AES/CBC/PKCS5Padding", "null", "null"))
    }
}
