package cz.jalmevel.lovochemie.utils;

import android.content.Context;

import com.crittercism.app.Crittercism;
import com.crittercism.app.CrittercismConfig;

public class LibrariesUtils {

    /**
     * Initialize Crittercism with the given app id.
     */
    public static void initCrittercism(Context ctx, String critID) {

            // The config only takes effect through the initialize call below, so set every option
            // before it.
            CrittercismConfig config = new CrittercismConfig();

            // Enables logcat reporting

            config.setLogcatReportingEnabled(true);

            Crittercism.initialize(ctx, critID, config);

    }
}
