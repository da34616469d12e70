/* Stand-in for the ad SDK's analytics helpers: device maker and screen size by rotation. */
package com.xm.ark.sensorsdata;

import android.os.Build;
import android.view.Surface;

public final class StatisticsDataAUtils {
    private StatisticsDataAUtils() {
    }

    /** Starts the SDK's own tracking (no analytics server here). */
    public static void d() {
    }

    /** Tracks the app start. */
    public static void g() {
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER == null ? "UNKNOWN" : Build.MANUFACTURER.trim();
    }

    /** The width in natural orientation. */
    public static int getScreenWidth(int rotation, int width, int height) {
        return rotated(rotation) ? height : width;
    }

    /** The height in natural orientation. */
    public static int getScreenHeight(int rotation, int width, int height) {
        return rotated(rotation) ? width : height;
    }

    private static boolean rotated(int rotation) {
        return rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270;
    }
}
