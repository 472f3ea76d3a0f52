package com.branelor.photocollage.babyphotocollage;

import android.content.DialogInterface;

/**
 * Only closes the dialog. The activity and project are untouched.
 */
class DismissDialogListener2 implements DialogInterface.OnClickListener {
    final MainActivity activity;

    DismissDialogListener2(MainActivity activity) { this.activity = activity; }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
