/*
 * Robolectric tests of app start. The first checks that the bundled content loads and that the app
 * copies Caches/default_consultant.png into the storage root on the first run, skips it while the
 * stored last app version stays the same, and copies again once that stored version differs. The
 * second checks that Ui.start initialises crash reporting with Constants.CRITTERCISM_ID and logcat
 * reporting on.
 */
package cz.jalmevel.lovochemie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Environment;

import com.crittercism.app.Crittercism;

import cz.jalmevel.lovochemie.utils.Constants;
import cz.jalmevel.lovochemie.utils.DB;

import java.io.File;

import org.importer.StorageHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartOpensBundledDbAndCopiesCachesOnFirstRunOrNewVersionOnly() {
        assertEquals("http://localhost:8080/2026.1.json", DB.loadContent().getUpdateContentUrl());
        Context context = RuntimeEnvironment.getApplication();
        // External storage is marked mounted before the app starts.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File copy = new File(StorageHelper.getInstance().getRootDir(), "Caches/default_consultant.png");

        Application.App app = new Application.App(context);
        assertTrue("copied on first run", copy.isFile());

        // Deleting the copy shows whether the next start copies it again.
        assertTrue(copy.delete());
        new Application.App(context);
        assertFalse("copied again for the same version", copy.exists());

        // A stored version that differs from the app's version name makes the next start count as
        // a new version.
        app.putLastAppVersion("0.9");
        new Application.App(context);
        assertTrue("copied for a new version", copy.isFile());
    }

    @Test
    public void appStartInitialisesCrashReporting() {
        Ui.start();
        assertTrue(Crittercism.isInitialized());
        assertEquals(Constants.CRITTERCISM_ID, Crittercism.getAppId());
        assertTrue(Crittercism.getConfig().isLogcatReportingEnabled());
    }
}
