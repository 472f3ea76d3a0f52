/*
 * Positive-button handler for the sticker delete dialog: it closes the dialog first, then removes
 * the sticker it reaches through the owning delete listener.
 */
package com.branelor.photocollage.babyphotocollage.sticker;

import android.content.DialogInterface;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final StickerDeleteListener owner;

    DeleteConfirmListener(StickerDeleteListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
        this.owner.sticker.remove();
    }
}
