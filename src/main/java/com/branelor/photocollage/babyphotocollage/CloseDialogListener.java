/*
 * Dialog button handler whose click only dismisses the dialog, whichever button was pressed.
 */
package com.branelor.photocollage.babyphotocollage;

import android.content.DialogInterface;

class CloseDialogListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    CloseDialogListener(MainActivity activity) { this.activity = activity; }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
