/*
 * Small working replacement for the outside import library (org.importer), which no registry
 * serves: the members that this app calls, written from its callers.
 */
package org.importer;

import java.net.URL;

/**
 * Sees the URL of every file an imported object names before it is downloaded, and returns the
 * URL to download.
 */
public interface DownloadFileInterceptor {

    URL intercept(SyncObject syncObject, String property, String filename, URL url);
}
