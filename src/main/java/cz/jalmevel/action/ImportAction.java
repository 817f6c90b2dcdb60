package cz.jalmevel.action;

import cz.jalmevel.http.HttpInterceptor;
import cz.jalmevel.http.ImporterHttpClientImpl;

import org.importer.Importer;
import org.importer.ImporterConfig;
import org.importer.ImporterHttpClient;
import org.importer.Parameters;

/**
 * Imports the documents at the URLs (GET, or POST of the parameters) with the Importer that
 * createImporterConfig configures. Run it through {@link ActionService#execute}.
 */
public abstract class ImportAction implements Runnable {

    /**
     * The importer's HTTP client, built on the given interceptor or createHttpInterceptor().
     */
    protected ImporterHttpClient http;

    private final boolean keepCurrentData;
    private final Parameters parameters;
    private final String[] importURLs;

    public ImportAction(String... importURLs) {
        this(false, importURLs);
    }

    public ImportAction(boolean keepCurrentData, String... importURLs) {
        this((HttpInterceptor) null, keepCurrentData, (Parameters) null, importURLs);
    }

    public ImportAction(HttpInterceptor httpInterceptor, boolean keepCurrentData, String... importURLs) {
        this(httpInterceptor, keepCurrentData, (Parameters) null, importURLs);
    }

    /**
     * A null httpInterceptor takes createHttpInterceptor(); null parameters mean GET.
     */
    public ImportAction(HttpInterceptor httpInterceptor, boolean keepCurrentData, Parameters parameters, String... importURLs) {
        this.http = new ImporterHttpClientImpl(httpInterceptor != null ? httpInterceptor : createHttpInterceptor());
        this.keepCurrentData = keepCurrentData;
        this.parameters = parameters;
        this.importURLs = importURLs;
    }

    public abstract ImporterConfig createImporterConfig();

    public abstract HttpInterceptor createHttpInterceptor();

    @Override
    public void run() {
        new Importer(createImporterConfig()).importData(keepCurrentData, parameters, importURLs);
    }
}
