package cz.jalmevel.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Version names of the app and of the downloaded content.
 */
public class Platform {

    /**
     * The manifest's versionName, or "" when the package cannot be read.
     */
    public static String getAppVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name != null ? name : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The content is versioned by the name of its file: "http://host/2026.1.json" is version
     * "2026.1". An empty url gives "".
     */
    public static String getDatabaseVersionName(String url) {
        if (StringUtils.isEmpty(url)) {
            return "";
        }
        String name = url;
        int end = name.indexOf('?');
        if (end >= 0) {
            name = name.substring(0, end);
        }
        name = name.substring(name.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }
}
