/*
 * Handles the negative button of the delete-confirmation dialog that DeleteTouchListener builds.
 * It only dismisses the dialog and leaves the overlay in place.
 */
package com.branelor.photocollage.babyphotocollage.overlay;

import android.content.DialogInterface;

class CancelDeleteListener implements DialogInterface.OnClickListener {
    final DeleteTouchListener deleteListener;

    CancelDeleteListener(DeleteTouchListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
