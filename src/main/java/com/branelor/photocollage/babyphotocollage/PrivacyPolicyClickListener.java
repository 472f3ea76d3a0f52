/*
 * Click handler that starts PrivatePoliceActivity with an explicit intent. The host activity given
 * at construction supplies the intent's context and also launches the new screen.
 */
package com.branelor.photocollage.babyphotocollage;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.branelor.photocollage.babyphotocollage.preferencesQuantity.PrivatePoliceActivity;

class PrivacyPolicyClickListener implements View.OnClickListener {
    final FirstActivity activity;
    final Activity hostActivity;

    PrivacyPolicyClickListener(FirstActivity firstActivity, Activity host) {


        activity = firstActivity;
        hostActivity = host;
    }

    @Override
    public void onClick(View v) {
        hostActivity.startActivity(new Intent(hostActivity, PrivatePoliceActivity.class));
    }
}
