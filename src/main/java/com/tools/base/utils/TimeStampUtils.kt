/*
 * Formats epoch milliseconds in the device's time zone. It makes a new SimpleDateFormat on each
 * call, so no formatter is shared across threads, and Locale.US keeps the digits ASCII.
 */
package com.tools.base.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeStampUtils {

    /** [millis] as yyyyMMddHHmmss, for file names (no underscore, which names use as separator). */
    @JvmStatic
    fun formatTime(millis: Long): String = SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(Date(millis))

    /** [millis] as yyyy-MM-dd HH:mm, for display. */
    @JvmStatic
    fun format(millis: Long): String = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(Date(millis))
}
