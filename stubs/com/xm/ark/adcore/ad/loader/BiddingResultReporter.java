package com.xm.ark.adcore.ad.loader;

/** Stand-in for the ad SDK's bidding result report (no ad server: nothing is sent). */
public final class BiddingResultReporter {
    private BiddingResultReporter() {
    }

    public static void report(AdLoader winner, AdLoader current, AdLoader loser) {
    }
}
