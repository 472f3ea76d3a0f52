// Stand-in for com.google.ads.consent.ConsentInfoUpdateListener of Google's consent library
// (com.google.android.ads.consent:consent-library), which is not served here.
package com.google.ads.consent;

public interface ConsentInfoUpdateListener {
    void onConsentInfoUpdated(ConsentStatus consentStatus);

    void onFailedToUpdateConsentInfo(String reason);
}
