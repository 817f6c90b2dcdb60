/*
 * Checks the dashboard's three tiles and version line, and the up button shown once a screen is
 * pushed. It also provides tapTile, which the other tests use to leave the dashboard.
 */
package cz.jalmevel.lovochemie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.ActionBar;
import android.view.View;
import android.view.ViewGroup;

import cz.jalmevel.lovochemie.fragments.CategoryListFragment;
import cz.jalmevel.lovochemie.fragments.DashboardFragment;
import cz.jalmevel.lovochemie.view.SquareImageButton;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Taps the dashboard tile with the given title. */
    static void tapTile(MainActivity activity, String title) {
        // Scans each row's container for a SquareImageButton whose texts include the title, then
        // clicks its clickView. A null container fails instanceof, so such rows are skipped.
        for (View row : Ui.rows(activity)) {
            View tiles = row.findViewById(R.id.container);
            for (int i = 0; tiles instanceof ViewGroup && i < ((ViewGroup) tiles).getChildCount(); i++) {
                View tile = ((ViewGroup) tiles).getChildAt(i);
                if (tile instanceof SquareImageButton && Ui.texts(tile).contains(title)) {
                    tile.findViewById(R.id.clickView).performClick();
                    Ui.idle();
                    return;
                }
            }
        }
        // No tile with that title exists on the current screen.
        throw new AssertionError("No tile " + title);
    }

    private static boolean upShown(MainActivity activity) {
        ActionBar bar = activity.getSupportActionBar();
        // The up arrow shows exactly when the DISPLAY_HOME_AS_UP bit is set.
        return (bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0;
    }

    @Test
    public void dashboardShowsThreeTilesAndVersionLine() {
        MainActivity activity = Ui.start();
        List<String> texts = Ui.texts(activity);
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.products)));
        assertTrue(texts.contains(activity.getString(R.string.mixible)));
        assertTrue(texts.contains(activity.getString(R.string.contacts)));
        // No catalogue is stored in this test, so 2026.1 is the content version of the starting
        // database.
        String version = String.format(activity.getString(R.string.version), "1.0", "2026.1");
        assertEquals(version, texts.get(texts.size() - 1));
    }

    @Test
    public void pushedScreenShowsUpButtonAndUpReturnsToDashboard() {
        MainActivity activity = Ui.start();
        assertFalse(upShown(activity));

        tapTile(activity, activity.getString(R.string.products));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof CategoryListFragment);
        assertTrue(upShown(activity));

        // The up arrow arrives as android.R.id.home.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        Ui.idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof DashboardFragment);
        assertFalse(upShown(activity));
        // Up returns to the dashboard instead of closing the activity.
        assertFalse(activity.isFinishing());
    }
}
