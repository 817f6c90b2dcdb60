/*
 * Small working replacement for the outside import library (org.importer), which no registry
 * serves: the members that this app calls, written from its callers.
 */
package org.importer;

import java.net.URL;
import java.util.Set;

/**
 * Callbacks of an import run. They are called on the thread that runs the import.
 */
public interface ImporterDelegate {

    void onProgress(ImportProgress importProgress);

    /**
     * Gets the parsed objects before they are stored; objects added to the set are stored too.
     */
    void addData(Set<SyncObject> set);

    /**
     * Gets the objects stored (or deleted) by a successful import.
     */
    void retreiveData(Set<SyncObject> set);

    /**
     * The name under which the document downloaded from url is saved in storage.
     */
    String resolveImportFileName(URL url);
}
