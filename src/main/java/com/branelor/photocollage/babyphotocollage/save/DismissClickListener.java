package com.branelor.photocollage.babyphotocollage.save;

import android.content.DialogInterface;

/**
 * OK button of the save result dialog: closes it.
 */
class DismissClickListener implements DialogInterface.OnClickListener {
    final CollageSaver saver;

    DismissClickListener(CollageSaver saver) {
        this.saver = saver;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
