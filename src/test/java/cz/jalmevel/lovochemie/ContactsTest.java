/*
 * Checks the advisers' map and detail, the rows that start a browser, mail or dialer, and the web
 * page fragment, over the seeded catalogue. Setup stores the catalogue, starts MainActivity and
 * writes a PNG for the first adviser's photo path only. It also makes paused AsyncTasks run their
 * background part inline. Helpers open the contacts tile, pick the map's markers, tap a row by its
 * text and read the next started intent. Tests compare that intent's action and address, or the
 * toast shown when nothing handles it.
 */
package cz.jalmevel.lovochemie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import cz.jalmevel.lovochemie.fragments.ConsultantDetailFragment;
import cz.jalmevel.lovochemie.utils.FragmentUtils;
import cz.jalmevel.lovochemie.view.ConsultantMarkerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;

import org.importer.StorageHelper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** The advisers' map, an adviser's detail, links, calls and the in-app web page. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

    private MainActivity activity;

    @Before
    public void start() throws IOException {
        Catalogue.store();
        activity = Ui.start();
        // Dvořák's photo is in storage, Malá's is not.
        File photo = new File(StorageHelper.getInstance().getRootDir(), "Caches/dvorak.png");
        // A fresh storage root may lack Caches, so create it before writing.
        photo.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(photo)) {
            // An 8 by 8 bitmap saved as PNG is enough to decode into a drawable.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The photos load in the background: run that part at once (the result still comes
        // through the main looper).
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * Goes through the dashboard tile, so call it only once per test while the dashboard shows.
     */
    private List<View> contacts() {
        MainActivityTest.tapTile(activity, activity.getString(R.string.contacts));
        return Ui.rows(activity);
    }

    /** The markers on the map row, in the order of the advisers. */
    private static List<ConsultantMarkerView> markers(List<View> rows) {
        // The map is the second row. Its container holds three children, and the markers are
        // children 1 and 2.
        ViewGroup map = rows.get(1).findViewById(R.id.container);
        assertEquals(3, map.getChildCount());
        return Arrays.asList((ConsultantMarkerView) map.getChildAt(1), (ConsultantMarkerView) map.getChildAt(2));
    }

    private static ImageView photo(View view) {
        return Ui.find(view, ImageView.class);
    }

    private void tapMarker(ConsultantMarkerView marker) {
        marker.findViewById(R.id.container).performClick();
        Ui.idle();
    }

    private void tap(List<View> rows, String text) {
        for (View row : rows) {
            if (Ui.texts(row).contains(text)) {
                View button = row.findViewById(R.id.button);
                (button != null ? button : row).performClick();
                Ui.idle();
                return;
            }
        }
        throw new AssertionError("No row " + text);
    }

    private Intent started() {
        // Takes the next recorded intent off the queue, or null when none was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The next started intent has the action and the (decoded) address. */
    private void assertStarted(String action, String address) {
        Intent intent = started();
        assertEquals(action, intent.getAction());
        // The scheme and the decoded scheme-specific part compare as plain text. For example, a
        // tel: address reads back with its plus sign as written.
        assertEquals(address, intent.getData().getScheme() + ":" + intent.getData().getSchemeSpecificPart());
    }

    @Test
    public void contactsShowAMarkerPerAdviserWithItsPhotoAndSalesLinksOpenTheBrowser() {
        // Registers apps for the browser, dial and mail intents. Without it the tap shows the
        // toast checked in the no-handler test.
        Ui.installBrowserDialerAndMail();
        List<View> rows = contacts();
        Ui.idle();
        assertTrue(Ui.texts(rows).containsAll(Arrays.asList("Poradci pro listová hnojiva:", "Prodejní síť hnojiv:",
                "AgroZZN, a.s.", "Rakovník", "www.agrozzn.cz")));
        List<ConsultantMarkerView> markers = markers(rows);
        // The first marker gets its photo from storage. The second has no file, so it has no
        // drawable.
        assertNotNull(photo(markers.get(0)).getDrawable());
        assertNull(photo(markers.get(1)).getDrawable());

        tap(rows, "www.agrozzn.cz");
        assertStarted(Intent.ACTION_VIEW, "http://www.agrozzn.cz");
    }

    @Test
    public void markersStandWhereTheirCoordinatesPutThemOnTheMap() {
        List<ConsultantMarkerView> markers = markers(contacts());
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        float dp = activity.getResources().getDisplayMetrics().density;
        // The map spans the screen width minus 20 dp at a 328 to 189 aspect. For example, 320 px
        // at density 1 gives (300 / 328) * 189 = 172.
        int mapHeight = (int) ((width - 20 * dp) / 328 * 189);
        // Dvořák (143, 128) marks the bottom middle of the 328 x 189 map, Malá (20, 10) its top left.
        ViewGroup.MarginLayoutParams middle = (ViewGroup.MarginLayoutParams) markers.get(0).getLayoutParams();
        ViewGroup.MarginLayoutParams topLeft = (ViewGroup.MarginLayoutParams) markers.get(1).getLayoutParams();
        // The marker's horizontal centre is the screen's middle, to within one pixel.
        assertEquals(width / 2f, middle.leftMargin + middle.width / 2f, 1);
        // The marker's bottom edge sits at the map height plus 20 dp.
        assertEquals(mapHeight + 20 * dp, middle.topMargin + middle.height, 1);
        assertTrue(topLeft.leftMargin < middle.leftMargin && topLeft.topMargin < middle.topMargin);
    }

    @Test
    public void markerOpensTheAdvisersDetailWhoseButtonsMailAndDial() {
        Ui.installBrowserDialerAndMail();
        // The first marker belongs to the adviser whose photo exists.
        tapMarker(markers(contacts()).get(0));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ConsultantDetailFragment);
        List<View> rows = Ui.rows(activity);
        Ui.idle();
        assertEquals(Arrays.asList("ING. JAN DVOŘÁK", "Západní Čechy", "jan.dvorak@example.cz", "+420601111222"), Ui.texts(rows));
        // Row 1 of the detail shows the same stored photo.
        assertNotNull(photo(rows.get(1)).getDrawable());

        tap(rows, "jan.dvorak@example.cz");
        assertStarted(Intent.ACTION_SENDTO, "mailto:jan.dvorak@example.cz");
        tap(rows, "+420601111222");
        assertStarted(Intent.ACTION_DIAL, "tel:+420601111222");
    }

    @Test
    public void productLinkAndDusloPartnerRowsStartBrowserAndDialer() {
        Ui.installBrowserDialerAndMail();
        MainActivityTest.tapTile(activity, activity.getString(R.string.products));
        tap(Ui.rows(activity), "Hnojiva DUSLO");
        tap(Ui.rows(activity), "Ledek vápenatý D");
        List<View> rows = Ui.rows(activity);
        assertTrue(Ui.texts(rows).contains(activity.getString(R.string.duslo_text)));
        tap(rows, "Návod");
        assertStarted(Intent.ACTION_VIEW, "https://www.example.com/navod.html");
        tap(rows, activity.getString(R.string.duslo_link_text));
        assertStarted(Intent.ACTION_VIEW, activity.getString(R.string.duslo_link_value));
        tap(rows, activity.getString(R.string.duslo_phone_text));
        assertStarted(Intent.ACTION_DIAL, "tel:" + activity.getString(R.string.duslo_phone_value));
    }

    @Test
    public void withNothingToHandleTheLinkOrCallTheToastSaysSo() {
        List<View> rows = contacts();
        tap(rows, "www.cerea.cz");
        assertNull(started());
        // With no handler installed, no intent is recorded and the intent_noactivity toast
        // appears.
        assertEquals(activity.getString(R.string.intent_noactivity), ShadowToast.getTextOfLatestToast());

        // Cleared so the next check sees only the toast from the call tap.
        ShadowToast.reset();
        tapMarker(markers(rows).get(1));
        tap(Ui.rows(activity), "+420602333444");
        assertNull(started());
        assertEquals(activity.getString(R.string.intent_noactivity), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void webPageLoadsItsUrlOrTheMakersPage() {
        // A given URL is loaded as is. Null falls back to R.string.url_lovochemie.
        FragmentUtils.changeToWebviewFragment(activity, "https://www.example.com/a.html");
        Ui.idle();
        assertEquals("https://www.example.com/a.html", shadowOf(Ui.find(activity.findViewById(R.id.container), WebView.class)).getLastLoadedUrl());
        FragmentUtils.changeToWebviewFragment(activity, null);
        Ui.idle();
        assertEquals(activity.getString(R.string.url_lovochemie),
                shadowOf(Ui.find(activity.findViewById(R.id.container), WebView.class)).getLastLoadedUrl());
    }
}
