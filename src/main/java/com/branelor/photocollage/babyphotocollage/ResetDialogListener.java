/*
 * Dialog button handler that dismisses the dialog and then calls the activity's saveProject,
 * whichever button was pressed.
 */
package com.branelor.photocollage.babyphotocollage;

import android.content.DialogInterface;

class ResetDialogListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    ResetDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.saveProject();
    }
}
