/*
 * Consent-dialog button handler: it stores a non-personalized consent status for the host
 * activity, loads non-personalized ads through FirstActivity, then cancels the dialog.
 */
package com.branelor.photocollage.babyphotocollage;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

class NonPersonalizedConsentClickListener implements View.OnClickListener {
    final FirstActivity activity;
    final Activity hostActivity;
    final AlertDialog dialog;

    NonPersonalizedConsentClickListener(FirstActivity firstActivity, Activity host, AlertDialog consentDialog) {

        activity = firstActivity;
        hostActivity = host;
        dialog = consentDialog;
    }

    @Override
    public void onClick(View v) {
        // Once stored, this status is the one that ConsentUpdateListener treats as its
        // non-personalized case.
        ConsentInformation.getInstance(hostActivity).setConsentStatus(ConsentStatus.NON_PERSONALIZED);
        activity.loadAdNonPersonalized();
        dialog.cancel();
    }
}
