/*
 * Dialog button handler that dismisses the dialog and then finishes the activity, for any button
 * it is attached to.
 */
package com.branelor.photocollage.babyphotocollage;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    ExitDialogListener(MainActivity activity) { this.activity = activity; }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
