/*
 * Base type for strategies that turn a file name into a File in a storage folder.
 */
package com.branelor.photocollage.babyphotocollage.storage;

import java.io.File;

public abstract class FileLocator {
    public abstract File resolve(String name);
}
