package com.branelor.photocollage.babyphotocollage.b;

import android.os.Environment;

import java.io.File;

public final class DcimLocator extends FileLocator {
    @Override
    public File resolve(String str) {
        // Joins the name onto the external storage root's "/dcim/" folder by string concatenation.
        return new File(Environment.getExternalStorageDirectory() + "/dcim/" + str);
    }
}
