/* Stand-in for the ad SDK's image loader set-up (its ad images are not loaded here). */
package com.xm.ark.base.net.imageLoader;

import android.content.Context;

public final class ImageOptionUtils {
    private ImageOptionUtils() {
    }

    public static void initImageLoaderConfig(Context context) {
    }
}
