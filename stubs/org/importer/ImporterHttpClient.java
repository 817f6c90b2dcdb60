/*
 * Small working replacement for the outside import library (org.importer), which no registry
 * serves: the members that this app calls, written from its callers.
 */
package org.importer;

import java.io.File;
import java.net.URL;

/**
 * Downloads import documents and files. Both methods write the response body to target and throw
 * ImporterException when the download fails.
 */
public interface ImporterHttpClient {

    void get(URL url, File target);

    void post(URL url, Parameters parameters, File target);
}
