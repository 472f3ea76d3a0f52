/*
 * Negative-button handler for the sticker delete dialog: it only closes the dialog and leaves the
 * sticker in place.
 */
package com.branelor.photocollage.babyphotocollage.sticker;

import android.content.DialogInterface;

class DeleteCancelListener implements DialogInterface.OnClickListener {
    final StickerDeleteListener owner;

    DeleteCancelListener(StickerDeleteListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
    }
}
