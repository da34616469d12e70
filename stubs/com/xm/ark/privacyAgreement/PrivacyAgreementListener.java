/* Stand-in for the ad SDK's privacy agreement listener type. */
package com.xm.ark.privacyAgreement;

public interface PrivacyAgreementListener {
}
