/*
 * Small working replacement for the outside import library (org.importer), which no registry
 * serves: the members that this app calls, written from its callers.
 */
package org.importer;

import org.importer.utils.ImportUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Imports JSON documents into the ObjectContext of the config.
 * <p>
 * A document is an object whose keys are entity names of the ObjectFactory and whose values are
 * arrays of objects. An object's keys are the entity's property names ("guid" is required); values
 * are converted to the stored property's type. {@code "deleted": true} removes the stored row
 * with its dependencies. A value {@code {"file": "a.png", "url": "http://..."}} names a file: it is
 * downloaded with GET into the data folder and the property gets its stored path, relative to the
 * StorageHelper root ("Caches/a.png" for the data folder "Caches").
 * <p>
 * Everything is downloaded and parsed first; then all objects are stored in one transaction, in
 * the order of the factory's entity comparator. A failure anywhere stores nothing and leaves the
 * stored files as they were.
 */
public class Importer {

    private static final String FILE_SUFFIX_PART = ".part";

    private final ImporterConfig config;

    public Importer(ImporterConfig config) {
        this.config = config;
    }

    /**
     * Imports the documents at urls: POSTs parameters when they are given, else uses GET. With
     * keepCurrentData false the tables of the entity types in the documents are emptied first;
     * with true stored rows are updated by guid.
     */
    public void importData(final boolean keepCurrentData, Parameters parameters, String... urls) {
        final StorageHelper storage = StorageHelper.getInstance();
        if (storage == null) {
            throw new ImporterException(ImporterException.Reason.STORAGE_FAILED, "StorageHelper is not initialised");
        }
        if (urls == null || urls.length == 0) {
            throw new ImporterException(ImporterException.Reason.INVALID_DATA, "No import URL given");
        }
        ImporterHttpClient http = config.getImporterHttpClient();
        final ObjectContext context = config.getObjectContext();

        Run run = new Run(keepCurrentData);
        List<File> documents = new ArrayList<>();
        // downloaded files by their stored path, under a temporary name until the data is stored
        final Map<String, File> parts = new LinkedHashMap<>();
        try {
            for (int i = 0; i < urls.length; i++) {
                progress(ImportProgress.Phase.DOWNLOADING_DOCUMENTS, i, urls.length);
                URL url = toURL(null, urls[i]);
                File document = storage.saveFile(resolveImportFileName(url), 0);
                if (parameters != null) {
                    http.post(url, parameters, document);
                } else {
                    http.get(url, document);
                }
                documents.add(document);
                run.parse(url, readText(document));
            }

            if (config.getImporterDelegate() != null) {
                config.getImporterDelegate().addData(run.objects);
            }

            for (int i = 0; i < run.files.size(); i++) {
                progress(ImportProgress.Phase.DOWNLOADING_FILES, i, run.files.size());
                FileReference ref = run.files.get(i);
                URL url = ref.url;
                if (config.getDownloadFileInterceptor() != null) {
                    url = config.getDownloadFileInterceptor().intercept(ref.object, ref.property, ref.filename, url);
                }
                String storedPath = config.getDataDirName() + "/" + ref.filename;
                if (!parts.containsKey(storedPath)) {
                    File part = storage.saveFile(storedPath + FILE_SUFFIX_PART, 0);
                    parts.put(storedPath, part);
                    http.get(url, part);
                }
                run.update(ref.object, ref.property, storedPath);
            }

            final List<SyncObject> sorted = new ArrayList<>(run.objects);
            Collections.sort(sorted, config.getObjectFactory().getEntityComparator());
            progress(ImportProgress.Phase.STORING, 0, sorted.size());
            final Run stored = run;
            try {
                context.runInTransaction(new Runnable() {
                    @Override
                    public void run() {
                        if (!keepCurrentData) {
                            for (String entityName : stored.entityNames) {
                                context.deleteAll(entityName);
                            }
                        }
                        for (SyncObject object : sorted) {
                            if (stored.deleted.containsKey(object)) {
                                context.deleteCascade(object);
                            } else {
                                context.insertOrReplace(object);
                            }
                        }
                        // last step, so a file that cannot take its place rolls the data back
                        for (Map.Entry<String, File> part : parts.entrySet()) {
                            moveTo(part.getValue(), storage.saveFile(part.getKey(), 0));
                        }
                        parts.clear();
                    }
                });
            } catch (ImporterException e) {
                throw e;
            } catch (RuntimeException e) {
                throw new ImporterException(ImporterException.Reason.STORAGE_FAILED, "Cannot store the import: " + e.getMessage(), e);
            }
            progress(ImportProgress.Phase.FINISHED, sorted.size(), sorted.size());

            if (config.getImporterDelegate() != null) {
                config.getImporterDelegate().retreiveData(run.objects);
            }
            if (config.isCleanIfSuccess()) {
                for (File document : documents) {
                    document.delete();
                }
            }
        } finally {
            for (File part : parts.values()) {
                part.delete();
            }
        }
    }

    private String resolveImportFileName(URL url) {
        if (config.getImporterDelegate() != null) {
            return config.getImporterDelegate().resolveImportFileName(url);
        }
        return ImportUtils.md5(url.toString());
    }

    private void progress(ImportProgress.Phase phase, int done, int total) {
        if (config.getImporterDelegate() != null) {
            config.getImporterDelegate().onProgress(new ImportProgress(phase, done, total));
        }
    }

    private static URL toURL(URL base, String spec) {
        if (spec == null) {
            throw new ImporterException(ImporterException.Reason.INVALID_DATA, "No import URL given");
        }
        try {
            return new URL(base, spec);
        } catch (MalformedURLException e) {
            throw new ImporterException(ImporterException.Reason.INVALID_DATA, "Invalid URL " + spec, e);
        }
    }

    private static String readText(File file) {
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(bytes, 0, read, "UTF-8");
        } catch (IOException e) {
            throw new ImporterException(ImporterException.Reason.STORAGE_FAILED, "Cannot read " + file, e);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private static void moveTo(File from, File to) {
        if (!from.renameTo(to) && !(to.delete() && from.renameTo(to))) {
            throw new ImporterException(ImporterException.Reason.STORAGE_FAILED, "Cannot save " + to);
        }
    }

    /**
     * Converts a JSON value to type: Long, Integer, Short, Float, Double or String. JSON null
     * gives null; numbers may also come as strings.
     */
    static Object convert(Object value, Class<?> type) {
        if (value == null || value == JSONObject.NULL) {
            return null;
        }
        if (type == String.class) {
            return value instanceof String ? value : String.valueOf(value);
        }
        if (!(value instanceof Number) && !(value instanceof String)) {
            throw new IllegalArgumentException("not a number: " + value);
        }
        BigDecimal number = new BigDecimal(value.toString().trim());
        if (type == Long.class) {
            return number.longValueExact();
        } else if (type == Integer.class) {
            return number.intValueExact();
        } else if (type == Short.class) {
            return number.shortValueExact();
        } else if (type == Float.class) {
            return number.floatValue();
        } else if (type == Double.class) {
            return number.doubleValue();
        }
        throw new IllegalArgumentException("unsupported type " + type.getSimpleName());
    }

    private static class FileReference {
        final SyncObject object;
        final String property;
        final String filename;
        final URL url;

        FileReference(SyncObject object, String property, String filename, URL url) {
            this.object = object;
            this.property = property;
            this.filename = filename;
            this.url = url;
        }
    }

    /**
     * What the documents of one import hold.
     */
    private class Run {
        final boolean keepCurrentData;
        final Set<String> entityNames = new LinkedHashSet<>();
        // SyncObject keeps identity equality, so an object loaded twice is stored once
        final Set<SyncObject> objects = new LinkedHashSet<>();
        final Map<SyncObject, Boolean> deleted = new IdentityHashMap<>();
        final Map<SyncObject, String> names = new IdentityHashMap<>();
        final List<FileReference> files = new ArrayList<>();

        Run(boolean keepCurrentData) {
            this.keepCurrentData = keepCurrentData;
        }

        void parse(URL url, String text) {
            try {
                JSONObject root = new JSONObject(text);
                Iterator<String> keys = root.keys();
                while (keys.hasNext()) {
                    String entityName = keys.next();
                    config.getObjectFactory().resolveClass(entityName);
                    entityNames.add(entityName);
                    JSONArray array = root.optJSONArray(entityName);
                    if (array == null) {
                        throw invalid(url, entityName + " is not an array");
                    }
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject item = array.optJSONObject(i);
                        if (item == null) {
                            throw invalid(url, entityName + "[" + i + "] is not an object");
                        }
                        parseObject(url, entityName, item);
                    }
                }
            } catch (JSONException e) {
                // org.json appends the whole document to its message
                String why = String.valueOf(e.getMessage());
                throw invalid(url, why.length() > 120 ? why.substring(0, 120) + "..." : why);
            }
        }

        private void parseObject(URL url, String entityName, JSONObject item) throws JSONException {
            Long guid;
            try {
                guid = (Long) convert(item.opt("guid"), Long.class);
            } catch (RuntimeException e) {
                throw invalid(url, entityName + " has an invalid guid " + item.opt("guid"));
            }
            if (guid == null) {
                throw invalid(url, entityName + " without guid");
            }
            SyncObject object = keepCurrentData ? config.getObjectContext().load(entityName, guid) : null;
            if (object == null) {
                object = config.getObjectFactory().createEntity(entityName, guid);
            }
            objects.add(object);
            names.put(object, entityName);
            if (item.optBoolean("deleted")) {
                deleted.put(object, Boolean.TRUE);
                return;
            }
            deleted.remove(object);

            Iterator<String> keys = item.keys();
            while (keys.hasNext()) {
                String property = keys.next();
                if (property.equals("guid") || property.equals("deleted")) {
                    continue;
                }
                Class<?> type = config.getObjectContext().getPropertyType(entityName, property);
                if (type == null) {
                    throw new ImporterException(ImporterException.Reason.UNKNOWN_PROPERTY,
                            "Unknown property " + property + " of " + entityName + " in " + url);
                }
                Object value = item.get(property);
                if (value instanceof JSONObject) {
                    JSONObject file = (JSONObject) value;
                    String filename = new File(file.optString("file")).getName();
                    if (filename.isEmpty() || !file.has("url") || type != String.class) {
                        throw invalid(url, entityName + " " + guid + ": " + property + " is not a file");
                    }
                    files.add(new FileReference(object, property, filename, toURL(url, file.getString("url"))));
                    continue;
                }
                Object converted;
                try {
                    converted = convert(value, type);
                } catch (RuntimeException e) {
                    throw invalid(url, entityName + " " + guid + ": " + property + " = " + value
                            + " is not a " + type.getSimpleName());
                }
                update(object, property, converted);
            }
        }

        void update(SyncObject object, String property, Object value) {
            try {
                object.updateProperty(property, value);
            } catch (ImporterException e) {
                throw e;
            } catch (RuntimeException e) {
                throw new ImporterException(ImporterException.Reason.INVALID_DATA,
                        "Cannot set " + property + " of " + names.get(object) + " " + object.getGuid() + ": " + e, e);
            }
        }

        private ImporterException invalid(URL url, String message) {
            return new ImporterException(ImporterException.Reason.INVALID_DATA, "Invalid import data in " + url + ": " + message);
        }
    }
}
