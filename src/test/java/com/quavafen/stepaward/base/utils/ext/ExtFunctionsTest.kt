/*
 * Checks the extension helpers that format and parse numbers, fill Intent extras and fragment
 * arguments from key-value pairs, and round a Calendar down to the start of its day or minute.
 */
package com.quavafen.stepaward.base.utils.ext

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.RoundingMode
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class ExtFunctionsTest {

    @Test
    fun numbersFormatToTheirDigitsAndBadTextReadsAsZero() {
        // 2.125 is exact in binary, so the default rounding gives 2.13, while HALF_EVEN picks the
        // even neighbour, 2.12.
        assertEquals("2.13", 2.125.formatDouble(2))
        assertEquals("2.12", 2.125.formatDouble(2, RoundingMode.HALF_EVEN))
        assertEquals("1,234.50", 1234.5.formatDouble(2, grouping = true))
        assertEquals("0.5", 0.5f.formatFloat(1))
        assertEquals(42, "42".parseIntOrZero())
        // Text with any non-digit reads as 0 rather than as a partial number, and null reads as 0
        // for longs as well.
        assertEquals(0, "4x".parseIntOrZero())
        assertEquals(0L, null.parseLongOrZero())
    }

    @Test
    fun pairsFillIntentAndFragmentBundles() {
        val extras = Intent().intentWithExtras("n" to 3, "s" to "text", "none" to null, "ids" to longArrayOf(7L)).extras!!
        assertEquals(3, extras.getInt("n"))
        assertEquals("text", extras.getString("s"))
        // A null value is still stored under its key.
        assertTrue(extras.containsKey("none"))
        assertNull(extras.get("none"))
        assertArrayEquals(longArrayOf(7L), extras.getLongArray("ids"))

        // The lambda supplies the pairs, including a nested Bundle, that become the fragment's
        // arguments.
        val fragment = Fragment().fragmentWithArgumentsFrom { arrayOf("page" to 2L, "inner" to Bundle()) }
        val page by fragment.fragmentExtra<Long>("page")
        // A missing key falls back to the value from the default lambda.
        val title by fragment.fragmentExtraOrDefault("title") { "untitled" }
        assertEquals(2L, page)
        assertEquals("untitled", title)
    }

    @Test(expected = IllegalArgumentException::class)
    fun aValueNoBundleCanHoldIsRefused() {
        // A plain Any matches no Bundle value type, so putting it throws.
        Bundle().putPairIntoBundle("x" to Any())
    }

    @Test
    fun calendarsRoundDownToTheirDayAndMinute() {
        val calendar = Calendar.getInstance().apply { set(2024, Calendar.MARCH, 9, 17, 42, 31) }
        val minute = calendar.getMinuteStartMillis()
        assertEquals(17, calendar.getHourOfDay())
        // The minute start carries no seconds or milliseconds, so it is a multiple of 60 000.
        assertEquals(0L, minute % 60_000)
        val day = calendar.getDayStartMillis()
        // 17:42:31 rounds down to 17:42, which is (17*60+42)*60 000 = 63 720 000 ms after the
        // start of the day.
        assertEquals((17 * 60 + 42) * 60_000L, minute - day)
        // The calendar's own day of month is unchanged after both calls.
        assertEquals(9, calendar.get(Calendar.DAY_OF_MONTH))
    }
}
