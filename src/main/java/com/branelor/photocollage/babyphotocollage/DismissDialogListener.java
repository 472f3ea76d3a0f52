/*
 * Dialog click handler that ignores which button was pressed and closes the dialog through
 * DialogActions.dismiss().
 */
package com.branelor.photocollage.babyphotocollage;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override public void onClick(DialogInterface dialog, int which) {
        DialogActions.dismiss();
    }
}
