/*
 * Dialog button handler that records the first age choice through SettingsActivity.saveOption and
 * then has FirstActivity show the age-choice dialog again, with the activity serving as both
 * receiver and argument.
 */
package com.branelor.photocollage.babyphotocollage;

import android.content.DialogInterface;

import com.branelor.photocollage.babyphotocollage.preferencesQuantity.SettingsActivity;

class AgeOverClickListener implements DialogInterface.OnClickListener {
    final FirstActivity activity;

    AgeOverClickListener(FirstActivity firstActivity) {

        activity = firstActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        SettingsActivity.saveOption(activity, AppConstants.ageChoiceFirst);
        activity.showChoiceAgeDialog(activity);
    }
}
