/*
 * Handles the result of a consent-information request from the Google consent SDK: it records the
 * returned status, picks between the activity's plain and regular banner loaders, and then
 * requests an interstitial ad. An interstitial load is requested whether the update succeeds or
 * fails.
 */
package com.branelor.photocollage.babyphotocollage;

import android.content.Context;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

class ConsentListener implements ConsentInfoUpdateListener {
    final MainActivity activity;
    final Context context;

    ConsentListener(MainActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onConsentInfoUpdated(ConsentStatus consentStatus) {
        // The status is stored before isRequestLocationInEeaOrUnknown() is read.
        ConsentInformation.getInstance(context).setConsentStatus(consentStatus);
        // Non-personalized ads are used only when isRequestLocationInEeaOrUnknown() is true and the status is not PERSONALIZED.
        boolean showNonPersonalized = (ConsentInformation.getInstance(context).isRequestLocationInEeaOrUnknown() && consentStatus != ConsentStatus.PERSONALIZED);
        if (showNonPersonalized) {
            activity.loadPlainBanner();
        } else {
            activity.loadBanner();
        }
        activity.interstitialAd.loadAd(activity.buildAdRequest(activity));
    }

    @Override
    public void onFailedToUpdateConsentInfo(String error) {
        // Without consent info, the plain banner is chosen. This is the same branch taken for an
        // EEA or unknown location without a PERSONALIZED status.
        activity.loadPlainBanner();
        activity.interstitialAd.loadAd(activity.buildAdRequest(activity));
    }
}
