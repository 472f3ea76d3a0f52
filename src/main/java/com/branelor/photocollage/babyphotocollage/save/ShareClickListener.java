package com.branelor.photocollage.babyphotocollage.save;

import android.content.DialogInterface;

/**
 * Share button of the save result dialog: sends the saved picture to another app.
 */
class ShareClickListener implements DialogInterface.OnClickListener {
    final CollageSaver saver;

    ShareClickListener(CollageSaver saver) {
        this.saver = saver;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ShareHelper.shareImage(this.saver.context, this.saver.filePath);
    }
}
