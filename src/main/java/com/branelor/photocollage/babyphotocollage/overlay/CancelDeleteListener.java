package com.branelor.photocollage.babyphotocollage.overlay;

import android.content.DialogInterface;

/**
 * Negative button of the delete dialog. It only dismisses, and the overlay is left as it was.
 */
class CancelDeleteListener implements DialogInterface.OnClickListener {
    final DeleteTouchListener deleteListener;

    CancelDeleteListener(DeleteTouchListener deleteTouchListener) {
        this.deleteListener = deleteTouchListener;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
