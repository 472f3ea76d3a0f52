// Stand-in for com.google.ads.consent.ConsentStatus of Google's consent library
// (com.google.android.ads.consent:consent-library), which is not served here.
package com.google.ads.consent;

public enum ConsentStatus {
    UNKNOWN,
    NON_PERSONALIZED,
    PERSONALIZED
}
