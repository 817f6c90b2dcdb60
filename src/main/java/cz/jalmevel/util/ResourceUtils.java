package cz.jalmevel.util;

import android.content.Context;
import android.net.Uri;

import org.importer.StorageHelper;

import java.io.File;

/**
 * Where the files that the catalogue names are stored.
 */
public class ResourceUtils {

    /**
     * An absolute path is taken as it is; any other path, such as "Caches/photo.png" that the
     * import stores, lies under the storage root. A missing path gives the root itself, which
     * holds no image.
     */
    public static Uri resourceUri(Context context, String path) {
        String name = path != null ? path : "";
        File file = name.startsWith("/") ? new File(name) : new File(StorageHelper.getInstance().getRootDir(), name);
        return Uri.fromFile(file);
    }
}
