/* Stand-in for the ad SDK's privacy state: nothing is skipped. */
package com.xm.ark.privacyAgreement;

public final class PrivacyState {
    public static final PrivacyState INSTANCE = new PrivacyState();

    private PrivacyState() {
    }

    public boolean skipUserAgent() {
        return false;
    }

    public boolean skipOaid() {
        return false;
    }
}
