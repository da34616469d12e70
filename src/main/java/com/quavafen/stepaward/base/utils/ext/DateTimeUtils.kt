/*
 * Formats Dates as strings and maps Calendar weekdays to labels, using the default time zone and
 * locale. A new SimpleDateFormat is built on each call, so no formatter is shared between callers.
 */
package com.quavafen.stepaward.base.utils.ext

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Index 0 is empty so Calendar.DAY_OF_WEEK values 1 (SUNDAY) to 7 (SATURDAY) index the array
 * directly.
 */
private val weekdayNames = arrayOf(
    "", com.quavafen.scan.b.a(""), com.quavafen.scan.b.a(""), com.quavafen.scan.b.a(""),
    com.quavafen.scan.b.a(""), com.quavafen.scan.b.a(""), com.quavafen.scan.b.a(""), com.quavafen.scan.b.a("")
)

fun formatDatePrimary(date: Date): String {
    return SimpleDateFormat(com.quavafen.scan.b.a("")).format(date)
}

fun getWeekdayLabelPrimary(date: Date): String {
    // Calendar.getInstance uses the default time zone, so the weekday is the one the date falls on
    // in that zone.
    val calendar = Calendar.getInstance()
    calendar.time = date
    // Any value outside SUNDAY to SATURDAY takes the else branch and yields an empty string.
    return when(calendar.get(Calendar.DAY_OF_WEEK)) {
        Calendar.SUNDAY -> com.quavafen.scan.b.a("")
        Calendar.MONDAY -> com.quavafen.scan.b.a("")
        Calendar.TUESDAY -> com.quavafen.scan.b.a("")
        Calendar.WEDNESDAY -> com.quavafen.scan.b.a("")
        Calendar.THURSDAY -> com.quavafen.scan.b.a("")
        Calendar.FRIDAY -> com.quavafen.scan.b.a("")
        Calendar.SATURDAY -> com.quavafen.scan.b.a("")
        else -> ""
    }
}

/**
 * Uses the same day mapping as getWeekdayLabelPrimary with a second set of labels.
 */
fun getWeekdayLabelSecondary(date: Date): String {
    val calendar = Calendar.getInstance()
    calendar.time = date
    return when(calendar.get(Calendar.DAY_OF_WEEK)) {
        Calendar.SUNDAY -> com.quavafen.scan.b.a("")
        Calendar.MONDAY -> com.quavafen.scan.b.a("")
        Calendar.TUESDAY -> com.quavafen.scan.b.a("")
        Calendar.WEDNESDAY -> com.quavafen.scan.b.a("")
        Calendar.THURSDAY -> com.quavafen.scan.b.a("")
        Calendar.FRIDAY -> com.quavafen.scan.b.a("")
        Calendar.SATURDAY -> com.quavafen.scan.b.a("")
        else -> ""
    }
}

fun getWeekdayName(calendar: Calendar): String {
    val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
    // The range also admits 0, which returns the empty first entry; for example DAY_OF_WEEK 3
    // (TUESDAY) returns weekdayNames[3].
    return if (dayOfWeek in 0..7) weekdayNames[calendar.get(
        Calendar.DAY_OF_WEEK)] else ""
}

fun formatDateSecondary(date: Date): String {
    val format = SimpleDateFormat(com.quavafen.scan.b.a(""))
    return format.format(date)
}
fun formatDateTertiary(date: Date): String {
    val format = SimpleDateFormat(com.quavafen.scan.b.a(""))
    return format.format(date)
}
