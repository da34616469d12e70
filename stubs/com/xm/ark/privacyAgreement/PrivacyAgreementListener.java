package com.xm.ark.privacyAgreement;

/** Stand-in for the ad SDK's privacy agreement listener type. */
public interface PrivacyAgreementListener {
}
