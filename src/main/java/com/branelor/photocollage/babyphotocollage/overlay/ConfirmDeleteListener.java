/*
 * Handles the positive button of the delete-confirmation dialog. It closes the dialog, then
 * removes the overlay whose delete button opened it.
 */
package com.branelor.photocollage.babyphotocollage.overlay;

import android.content.DialogInterface;

class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    final DeleteTouchListener deleteListener;

    ConfirmDeleteListener(DeleteTouchListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        // owner is the OverlayText that DeleteTouchListener was created for, so the overlay that
        // gets removed is the one the user pressed delete on.
        this.deleteListener.owner.removeFromParent();
    }
}
