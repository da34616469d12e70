/*
 * Sends one analytics event carrying exactly two properties. The four entry points differ only in
 * name and all call trackEvent. instance returns the object itself, for callers that want an
 * instance rather than the static calls.
 */
package com.image.scanner.util

import com.tools.base.utils.Analytics

/**
 * Tracks an event with two key/value properties through Analytics. Callers use it under four
 * names, statically or through [instance]; all reach [trackEvent].
 */
object EventReporter {

    @JvmStatic
    val instance: EventReporter
        get() = this

    @JvmStatic
    fun trackEvent(event: String, key1: String, value1: String?, key2: String, value2: String?) {
        // Null values are sent as empty strings, so both properties are always present on the
        // event.
        Analytics.trackWithValues(event, key1, value1 ?: "", key2, value2 ?: "")
    }

    @JvmStatic
    fun reportEvent(event: String, key1: String, value1: String?, key2: String, value2: String?) =
        trackEvent(event, key1, value1, key2, value2)

    @JvmStatic
    fun report(event: String, key1: String, value1: String?, key2: String, value2: String?) =
        trackEvent(event, key1, value1, key2, value2)

    @JvmStatic
    fun track(event: String, key1: String, value1: String?, key2: String, value2: String?) =
        trackEvent(event, key1, value1, key2, value2)
}
