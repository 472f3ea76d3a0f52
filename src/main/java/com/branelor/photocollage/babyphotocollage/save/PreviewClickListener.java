/*
 * Turns the saved file path into a FileProvider content URI and starts an ACTION_VIEW intent for
 * it, with read access granted to whichever app handles it.
 */
package com.branelor.photocollage.babyphotocollage.save;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Preview button of the save result dialog: opens the saved picture in an image viewer.
 */
class PreviewClickListener implements DialogInterface.OnClickListener {
    final CollageSaver saver;

    PreviewClickListener(CollageSaver saver) {
        this.saver = saver;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Uri contentUri = FileProvider.getUriForFile(this.saver.context,
                "com.branelor.babyphotocollage.fileprovider",
                new File(this.saver.filePath));
        Intent viewIntent = new Intent(Intent.ACTION_VIEW);
        viewIntent.setDataAndType(contentUri, "image/*");
        // Without this grant the receiving app could not open the content URI.
        viewIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        this.saver.context.startActivity(viewIntent);
    }
}
