/*
 * Resolves names inside the shared public Pictures directory of external storage.
 */
package com.branelor.photocollage.babyphotocollage.storage;

import android.os.Environment;

import java.io.File;

public final class PicturesLocator extends FileLocator {
    @Override
    public File resolve(String name) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name);
    }
}
