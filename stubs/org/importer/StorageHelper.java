/*
 * Small working replacement for the outside import library (org.importer), which no registry
 * serves: the members that this app calls, written from its callers.
 */
package org.importer;

import android.content.Context;

import java.io.File;

/**
 * Decides where the app's stored files live: relative paths such as "Caches/photo.png" resolve
 * against one root folder, the app's files dir (or its external files dir).
 */
public class StorageHelper {

    private static StorageHelper instance;

    private final File rootDir;

    private StorageHelper(File rootDir) {
        this.rootDir = rootDir;
    }

    /**
     * With useExternalStorage false the root is context.getFilesDir(), else
     * context.getExternalFilesDir(null). A new init replaces the previous instance.
     */
    public static synchronized void init(Context context, boolean useExternalStorage) {
        File root = useExternalStorage ? context.getExternalFilesDir(null) : context.getFilesDir();
        instance = new StorageHelper(root);
    }

    /**
     * Null until init has run.
     */
    public static synchronized StorageHelper getInstance() {
        return instance;
    }

    public File getRootDir() {
        return rootDir;
    }

    /**
     * The file under the root for relativePath, for writing size bytes into it. Its parent folder
     * is created; ImporterException STORAGE_FAILED when there is less than size bytes free.
     */
    public File saveFile(String relativePath, long size) {
        File file = new File(rootDir, relativePath);
        File parent = file.getParentFile();
        if (!parent.exists() && !parent.mkdirs()) {
            throw new ImporterException(ImporterException.Reason.STORAGE_FAILED, "Cannot create folder " + parent);
        }
        if (size > 0 && parent.getUsableSpace() < size) {
            throw new ImporterException(ImporterException.Reason.STORAGE_FAILED,
                    "Not enough free space for " + relativePath + " (" + size + " bytes)");
        }
        return file;
    }
}
