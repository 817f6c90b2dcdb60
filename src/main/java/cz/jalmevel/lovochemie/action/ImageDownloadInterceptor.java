/*
 * Download hook given to the importer that returns each file URL unchanged.
 */
package cz.jalmevel.lovochemie.action;

import java.net.URL;

import org.importer.DownloadFileInterceptor;
import org.importer.SyncObject;

public class ImageDownloadInterceptor implements DownloadFileInterceptor {
    @Override
    public URL intercept(SyncObject syncObject, String property, String filename, URL url) {
        return url;
    }
}
