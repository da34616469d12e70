/*
 * Checks the preference helpers. PreferenceUtils stores objects as serialized text and gives null
 * for a cleared key or for text it cannot parse. A boolean written by SpUtils is read back by
 * PrefsHelper, so both helpers see the same store.
 */
package com.obraren.tool.utils

import com.image.scanner.util.PrefsHelper
import com.obraren.bean.ScanFileItemBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PreferenceStoreTest {

    @Test
    fun objectsRoundTripWithTheirFile() {
        val bean = ScanFileItemBean(File("/docs/SAVED_1.jpg"), "image", 7)
        PreferenceUtils.putObject("recently_change_list_0", bean)
        // The object read back equals the original, its File included.
        assertEquals(bean, PreferenceUtils.getObject("recently_change_list_0", ScanFileItemBean::class.java))

        // Putting null clears the key, so the read gives null.
        PreferenceUtils.putObject("recently_change_list_0", null)
        assertNull(PreferenceUtils.getObject("recently_change_list_0", ScanFileItemBean::class.java))
        // Truncated text that cannot be parsed makes getObject return null instead of throwing.
        PreferenceUtils.putString("not_json", "[1,")
        assertNull(PreferenceUtils.getObject("not_json", ScanFileItemBean::class.java))
    }

    @Test
    fun memberFlagWrittenBySpUtilsIsReadByPrefsHelper() {
        // An unset flag reads as false.
        assertFalse(PrefsHelper.getBoolean("key_is_member"))
        SpUtils.putBoolean("key_is_member", true)
        assertTrue(PrefsHelper.getBoolean("key_is_member"))
    }
}
