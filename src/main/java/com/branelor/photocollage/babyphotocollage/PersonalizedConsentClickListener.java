/*
 * Counterpart of the non-personalized handler for the personalized button: it records PERSONALIZED
 * consent for the host activity, loads ads through FirstActivity.loadAd and cancels the dialog.
 */
package com.branelor.photocollage.babyphotocollage;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

 class PersonalizedConsentClickListener implements View.OnClickListener {
    final FirstActivity activity;
    final Activity hostActivity;
    final AlertDialog dialog;

    PersonalizedConsentClickListener(FirstActivity firstActivity, Activity host, AlertDialog consentDialog) {


        activity = firstActivity;
        hostActivity = host;
        dialog = consentDialog;
    }

    @Override
    public void onClick(View v) {
        ConsentInformation.getInstance(hostActivity).setConsentStatus(ConsentStatus.PERSONALIZED);
        // This is the same call that ConsentUpdateListener makes for a personalized status.
        activity.loadAd();
        dialog.cancel();
    }
}
