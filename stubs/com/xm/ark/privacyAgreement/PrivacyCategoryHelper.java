package com.xm.ark.privacyAgreement;

/** Stand-in for the ad SDK's privacy category: keeps the category in force. */
public final class PrivacyCategoryHelper {
    private static int category;

    private PrivacyCategoryHelper() {
    }

    public static void apply(int privacyCategory) {
        category = privacyCategory;
    }

    public static int getCategory() {
        return category;
    }
}
