package com.branelor.photocollage.babyphotocollage;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.l;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

 class PersonalizedConsentClickListener implements View.OnClickListener {
    final FirstActivity activity;
    final Activity hostActivity;
    final l dialog;

    PersonalizedConsentClickListener(FirstActivity firstActivity, Activity host, l consentDialog) {


        activity = firstActivity;
        hostActivity = host;
        dialog = consentDialog;
    }

    @Override
    public void onClick(View v) {
        // Records PERSONALIZED consent first, then loads ads and calls cancel on the object passed
        // in.
        ConsentInformation.getInstance(hostActivity).setConsentStatus(ConsentStatus.PERSONALIZED);
        activity.loadAd();
        dialog.cancel();
    }
}
