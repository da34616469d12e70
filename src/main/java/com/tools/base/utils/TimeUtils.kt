/*
 * Hours are not capped: 3725 gives "01:02:05" and 360000 gives "100:00:00".
 */
package com.tools.base.utils

import java.util.Locale

object TimeUtils {

    /** [seconds] as HH:mm:ss. */
    @JvmStatic
    fun formatDuration(seconds: Long): String =
        String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60)
}
