/*
 * Importer callbacks that ignore progress and data sets and name each imported file from its URL.
 */
package cz.jalmevel.lovochemie.action;

import java.net.URL;
import java.util.Set;

import org.importer.ImportProgress;
import org.importer.ImporterDelegate;
import org.importer.utils.ImportUtils;

public class JMImporterDelegate implements ImporterDelegate {
    @Override
    public void onProgress(ImportProgress importProgress) {

    }

    @Override
    public void addData(Set set) {

    }

    @Override
    public void retreiveData(Set set) {

    }

    @Override
    public String resolveImportFileName(URL url) {
        // The name is ImportUtils.md5 of the URL string; a null URL gives null.
        return url != null ? ImportUtils.md5(url.toString()) : null;
    }
}
