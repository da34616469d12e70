/* Stand-in for the ad SDK's loader checks. */
package com.xm.ark.adcore.ad.loader;

public final class AdLoaderChecker {
    private AdLoaderChecker() {
    }

    /** True when the loader's group has no group after it. */
    public static boolean isLastLoader(AdLoader adLoader) {
        AdLoaderGroup group = adLoader.getParentGroup();
        return group == null || group.nextGroup == null;
    }

    public static boolean isShowIntercepted(AdLoader adLoader) {
        return adLoader.isShowIntercepted();
    }
}
