/* Stand-in for the ad SDK's privacy category (no ad network to apply it to). */
package com.xm.ark.privacyAgreement;

public final class PrivacyCategoryHelper {
    private PrivacyCategoryHelper() {
    }

    public static void apply(int privacyCategory) {
    }
}
