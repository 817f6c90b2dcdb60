/*
 * Application subclass whose startup creates the App object (a BaseApp subclass) and then
 * initializes crash reporting. App owns the database handle and copies the bundled "Caches" assets
 * to storage on first run or after a version change. The last copied version name is kept in
 * private shared preferences, so the copy runs once per version. getDB reaches the database
 * through BaseApp.getInstance().
 */
package cz.jalmevel.lovochemie;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.util.Log;

import cz.jalmevel.BaseApp;
import cz.jalmevel.lovochemie.utils.Constants;
import cz.jalmevel.lovochemie.utils.DB;
import cz.jalmevel.lovochemie.utils.LibrariesUtils;
import cz.jalmevel.util.EmptinessChecker;
import cz.jalmevel.util.IOUtils;
import cz.jalmevel.util.Platform;

import org.importer.StorageHelper;

public class Application extends android.app.Application {
    private static final String TAG = Application.class.getSimpleName();

    @Override
    public void onCreate() {
        super.onCreate();

        synchronized (this) {
            // The instance is not kept here; getDB finds it through BaseApp.getInstance(), so this
            // must run before any getDB call.
            new App(this);
        }
        LibrariesUtils.initCrittercism(this, Constants.CRITTERCISM_ID);
    }

    public static class App extends BaseApp {
        public static final String DEFAULT_PREFERENCES = "DEFAULT_PREFERENCES";
        public static final String LAST_APP_VERSION = "LAST_APP_VERSION";
        private final DB db;

        public App(Context context) {
            super(context);
            db = new DB(context);

            // Initialized before the copy, which goes through StorageHelper.
            StorageHelper.init(context, false);
            try {
                String state = Environment.getExternalStorageState();
                // When storage is not mounted the copy is skipped and no version is recorded, so
                // it is retried on the next start.
                if (Environment.MEDIA_MOUNTED.equals(state)) {
                    String lav = getLastAppVersion();
                    String cav = Platform.getAppVersionName(context);

                    // An empty stored value (the default on first install) or a different version
                    // triggers the copy; the version is saved only after the copy returns, so a
                    // failure repeats the copy next launch.
                    if (EmptinessChecker.isEmpty(lav) || !lav.equals(cav)) {
                        IOUtils.copyAssetsFolderUsingStorageHelper(context, "Caches");
                        putLastAppVersion(cav);
                    }
                }
            } catch (Exception e) {
                // Any failure is only logged; startup continues.
                Log.e(TAG, "Error while copying asset cache", e);
            }
        }

        public static DB getDB() {
            return getApp().db;
        }

        public String getLastAppVersion() {
            SharedPreferences sharedPref = getContext().getSharedPreferences(DEFAULT_PREFERENCES, Context.MODE_PRIVATE);
            return sharedPref.getString(LAST_APP_VERSION, "");
        }

        public void putLastAppVersion(String lastAppVersion) {
            SharedPreferences sharedPref = getContext().getSharedPreferences(DEFAULT_PREFERENCES, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putString(LAST_APP_VERSION, lastAppVersion);
            // apply writes the preference asynchronously.
            editor.apply();
        }

        private static App getApp() {
            return (App) getInstance();
        }
    }
}
