/*
 * Dialog button handler for the other age answer: it stores ageChoiceSecond through
 * SettingsActivity.saveOption, then asks FirstActivity to load restricted ads, and no dialog is
 * shown again.
 */
package com.branelor.photocollage.babyphotocollage;

import android.content.DialogInterface;

import com.branelor.photocollage.babyphotocollage.preferencesQuantity.SettingsActivity;

class AgeUnderClickListener implements DialogInterface.OnClickListener {
    final FirstActivity activity;

    AgeUnderClickListener(FirstActivity firstActivity) {

        activity = firstActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        SettingsActivity.saveOption(activity, AppConstants.ageChoiceSecond);
        activity.loadAdRestricted();
    }
}
