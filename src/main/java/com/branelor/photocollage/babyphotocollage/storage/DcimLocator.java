/*
 * Builds a path to a lowercase dcim folder under the external storage root.
 */
package com.branelor.photocollage.babyphotocollage.storage;

import android.os.Environment;

import java.io.File;

public final class DcimLocator extends FileLocator {
    @Override
    public File resolve(String name) {
        return new File(Environment.getExternalStorageDirectory() + "/dcim/" + name);
    }
}
