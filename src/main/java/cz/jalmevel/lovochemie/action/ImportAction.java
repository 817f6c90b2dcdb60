/*
 * Configures the shared import action for this app. Data goes to the "Caches" directory, objects
 * are built by ObjectFactoryImpl and stored through a new database session. The constructors only
 * forward to the base class; the first one adds the default interceptor and does not keep current
 * data.
 */
package cz.jalmevel.lovochemie.action;

import cz.jalmevel.http.HttpInterceptor;
import cz.jalmevel.http.ObjectContextImpl;
import cz.jalmevel.lovochemie.Application;
import cz.jalmevel.lovochemie.entity.ObjectFactoryImpl;

import org.importer.ImporterConfig;
import org.importer.Parameters;

public class ImportAction extends cz.jalmevel.action.ImportAction {

    /**
     * Uses ImportActionInterceptor and false for keepCurrentData.
     */
    public ImportAction(String... importURLs) {
        this(new ImportActionInterceptor(), false, importURLs);
    }

    public ImportAction(boolean keepCurrentData, String... importURLs) {
        super(keepCurrentData, importURLs);
    }

    public ImportAction(HttpInterceptor httpInterceptor, boolean keepCurrentData, String... importURLs) {
        super(httpInterceptor, keepCurrentData, importURLs);
    }

    public ImportAction(HttpInterceptor httpInterceptor, boolean keepCurrentData, Parameters parameters, String... importURLs) {
        super(httpInterceptor, keepCurrentData, parameters, importURLs);
    }

    @Override
    public ImporterConfig createImporterConfig() {
        ImporterConfig config = ImporterConfig.defaultConfig();
        // Same directory name Application copies the bundled assets into.
        config.setDataDirName("Caches");
        config.setObjectFactory(new ObjectFactoryImpl());
        // Opens a fresh DB session on each call; App must already exist for getDB to work.
        config.setObjectContext(new ObjectContextImpl(Application.App.getDB().newSession(), ObjectFactoryImpl.getInstance()));
        // http is the client held by the base class.
        config.setImporterHttpClient(http);
        config.setCleanIfSuccess(true);
        config.setDownloadFileMethod(ImporterConfig.DownloadFileMethod.GET);
        config.setPrefetchFileSize(false);

        config.setDownloadFileInterceptor(new ImageDownloadInterceptor());
        // Together with the lines above: clean after success, plain GET downloads, no size
        // prefetch, and timestamps ignored.
        config.setIgnoreTimestamps(true);
        config.setImporterDelegate(new JMImporterDelegate());

        return config;
    }

    /**
     * Returns a new ImportActionInterceptor on each call.
     */
    public HttpInterceptor createHttpInterceptor() {
        return new ImportActionInterceptor();
    }
}
