package com.branelor.photocollage.babyphotocollage.b;

import android.os.Environment;

import java.io.File;

public final class PicturesLocator extends FileLocator {
    @Override
    public File resolve(String str) {
        // Resolves the name inside the shared public Pictures directory.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), str);
    }
}
