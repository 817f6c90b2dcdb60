/*
 * Small working replacement for the outside import library (org.importer), which no registry
 * serves: the members that this app calls, written from its callers.
 */
package org.importer;

/**
 * What an Importer works with: the factory and store of entities, the HTTP client, the storage
 * folder for downloaded files and the callbacks.
 */
public class ImporterConfig {

    public enum DownloadFileMethod {
        GET
    }

    private String dataDirName;
    private ObjectFactory objectFactory;
    private ObjectContext objectContext;
    private ImporterHttpClient importerHttpClient;
    private boolean cleanIfSuccess;
    private DownloadFileMethod downloadFileMethod;
    private boolean prefetchFileSize;
    private DownloadFileInterceptor downloadFileInterceptor;
    private boolean ignoreTimestamps;
    private ImporterDelegate importerDelegate;

    /**
     * Files go to the "data" folder with GET, the import documents are kept after success.
     */
    public static ImporterConfig defaultConfig() {
        ImporterConfig config = new ImporterConfig();
        config.dataDirName = "data";
        config.downloadFileMethod = DownloadFileMethod.GET;
        return config;
    }

    public String getDataDirName() {
        return dataDirName;
    }

    /**
     * The folder under the StorageHelper root where the files named by imported objects are saved.
     */
    public void setDataDirName(String dataDirName) {
        this.dataDirName = dataDirName;
    }

    public ObjectFactory getObjectFactory() {
        return objectFactory;
    }

    public void setObjectFactory(ObjectFactory objectFactory) {
        this.objectFactory = objectFactory;
    }

    public ObjectContext getObjectContext() {
        return objectContext;
    }

    public void setObjectContext(ObjectContext objectContext) {
        this.objectContext = objectContext;
    }

    public ImporterHttpClient getImporterHttpClient() {
        return importerHttpClient;
    }

    public void setImporterHttpClient(ImporterHttpClient importerHttpClient) {
        this.importerHttpClient = importerHttpClient;
    }

    public boolean isCleanIfSuccess() {
        return cleanIfSuccess;
    }

    /**
     * With true the downloaded import documents are removed after a successful import.
     */
    public void setCleanIfSuccess(boolean cleanIfSuccess) {
        this.cleanIfSuccess = cleanIfSuccess;
    }

    public void setDownloadFileMethod(DownloadFileMethod downloadFileMethod) {
        this.downloadFileMethod = downloadFileMethod;
    }

    /**
     * Kept for the callers; the import format carries no file sizes, so files are never sized
     * before their download.
     */
    public void setPrefetchFileSize(boolean prefetchFileSize) {
        this.prefetchFileSize = prefetchFileSize;
    }

    public DownloadFileInterceptor getDownloadFileInterceptor() {
        return downloadFileInterceptor;
    }

    public void setDownloadFileInterceptor(DownloadFileInterceptor downloadFileInterceptor) {
        this.downloadFileInterceptor = downloadFileInterceptor;
    }

    /**
     * Kept for the callers; the import format carries no timestamps, so every object is stored.
     */
    public void setIgnoreTimestamps(boolean ignoreTimestamps) {
        this.ignoreTimestamps = ignoreTimestamps;
    }

    public ImporterDelegate getImporterDelegate() {
        return importerDelegate;
    }

    public void setImporterDelegate(ImporterDelegate importerDelegate) {
        this.importerDelegate = importerDelegate;
    }
}
