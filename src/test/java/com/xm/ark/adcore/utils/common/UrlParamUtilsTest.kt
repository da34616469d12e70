/*
 * Checks that a value is percent-encoded the same way whether appendParams adds its key or
 * replaces a key already in the URL.
 */
package com.xm.ark.adcore.utils.common

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UrlParamUtilsTest {

    @Test
    fun aReplacedValueGoesInEncodedAsAnAppendedOneDoes() {
        // The backslash is Kotlin's escape, so the value is x, space, $1, &; these encode to %20,
        // %24 and %26.
        val value = "x \$1&"
        assertTrue(UrlParamUtils.appendParams("https://h/p", mapOf("a" to value)).endsWith("a=x%20%241%26"))
        assertTrue(UrlParamUtils.appendParams("https://h/p?a=1", mapOf("a" to value)).contains("x%20%241%26"))
    }
}
