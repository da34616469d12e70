/* Stand-in for the ad SDK's bidding result report (no ad server: nothing is sent). */
package com.xm.ark.adcore.ad.loader;

public final class BiddingResultReporter {
    private BiddingResultReporter() {
    }

    public static void report(AdLoader winner, AdLoader current, AdLoader loser) {
    }
}
