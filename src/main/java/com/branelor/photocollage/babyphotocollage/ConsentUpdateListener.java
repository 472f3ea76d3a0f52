/*
 * Chooses which kind of ad FirstActivity loads once consent information is refreshed. Outside the
 * EEA-or-unknown region, and for a personalized status inside it, loadAd runs. A non-personalized
 * status or a failed update loads non-personalized ads, and an unknown status either shows the
 * consent form or loads non-personalized ads.
 */
package com.branelor.photocollage.babyphotocollage;

import android.content.Context;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.branelor.photocollage.babyphotocollage.preferencesQuantity.SettingsActivity;

class ConsentUpdateListener implements ConsentInfoUpdateListener {
    final FirstActivity activity;

    final Context context;

    ConsentUpdateListener(FirstActivity firstActivity, Context context) {


        activity = firstActivity;
        this.context = context;
    }

    @Override
    public void onFailedToUpdateConsentInfo(String error) {
        activity.loadAdNonPersonalized();
    }

    @Override
    public void onConsentInfoUpdated(ConsentStatus consentStatus) {
        if (ConsentInformation.getInstance(context).isRequestLocationInEeaOrUnknown()) {
            if (consentStatus != ConsentStatus.NON_PERSONALIZED) {
                if (consentStatus != ConsentStatus.PERSONALIZED) {
                    // Any status other than the three handled ones reaches the return below, and
                    // no ad is loaded.
                    if (consentStatus == ConsentStatus.UNKNOWN) {
                        // the consent form is shown on every tenth unknown status
                        int unknownConsentCount = SettingsActivity.getUnknownConsentCount(context);
                        // A stored count of 0 or 10 shows the form, counts 1 through 9 load
                        // non-personalized ads, and each pass adds one to the count.
                        if (unknownConsentCount % 10 == 0) {
                            activity.showConsentForm(activity, false);
                        } else {
                            activity.loadAdNonPersonalized();
                        }
                        SettingsActivity.saveUnknownConsentCount(activity, unknownConsentCount + 1);
                    }
                    return;
                }
            } else {
                activity.loadAdNonPersonalized();
                return;
            }
        }
        activity.loadAd();
    }
}
