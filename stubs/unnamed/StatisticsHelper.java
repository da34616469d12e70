/* Stand-in for the ad SDK's statistics of intercepted shows (no statistics server). */
package unnamed;

import com.xm.ark.adcore.ad.data.AdInfo;

public final class StatisticsHelper {
    private StatisticsHelper() {
    }

    public static void uploadInterceptStat(AdInfo adInfo, int type) {
    }
}
