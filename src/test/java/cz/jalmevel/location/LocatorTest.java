/*
 * Robolectric tests of Locator. The first checks that tracking starts from the newest last-known
 * fix of any provider, follows new fixes, and stops only when the activity that started it stops
 * it. The second checks distances between two points and their formatting, and that null
 * coordinates give a null distance but fail when a location is built from them.
 */
package cz.jalmevel.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LocatorTest {

    private Activity activity;

    /**
     * Stops any tracking a test leaves running, so its location listener does not outlive the
     * test.
     */
    @After
    public void stop() {
        if (activity != null) {
            Locator.stopTracking(activity);
        }
    }

    /**
     * time is in milliseconds; the tests compare fixes by these values.
     */
    private static Location fix(String provider, long time, double lat, double lon) {
        Location l = new Location(provider);
        l.setTime(time);
        l.setLatitude(lat);
        l.setLongitude(lon);
        return l;
    }

    @Test
    public void trackingStartsFromNewestFixFollowsUpdatesAndOnlyOwnerStops() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        LocationManager lm = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        ShadowLocationManager slm = shadowOf(lm);
        slm.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        slm.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // The GPS fix has time 1000 and the network fix time 2000, so the expected 49.19 shows
        // that the newer fix wins regardless of provider.
        slm.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(LocationManager.GPS_PROVIDER, 1000, 50.08, 14.42));
        slm.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix(LocationManager.NETWORK_PROVIDER, 2000, 49.19, 16.61));

        Locator.startTracking(activity);
        assertEquals(49.19, Locator.getCurrentLatitude(), 1e-9);
        assertEquals(16.61, Locator.getCurrentLocation().getLongitude(), 1e-9);

        // A later GPS fix at time 3000 arrives through the registered listener.
        slm.simulateLocation(fix(LocationManager.GPS_PROVIDER, 3000, 50.0, 15.0));
        // Runs the delivery that is queued on the main looper before the assertion reads it.
        ShadowLooper.idleMainLooper();
        assertEquals(50.0, Locator.getCurrentLatitude(), 1e-9);

        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        // Stopping from an activity that did not start tracking leaves the single listener
        // registered.
        Locator.stopTracking(other);
        assertEquals(1, slm.getLocationUpdateListeners().size());
        Locator.stopTracking(activity);
        assertEquals(0, slm.getLocationUpdateListeners().size());
    }

    @Test
    public void distancesAreMeasuredAndFormattedInMetresOrKilometres() {
        // Locator.location takes longitude first, then latitude.
        Location prague = Locator.location(14.42, 50.08);
        Location brno = Locator.location(16.61, 49.19);
        float d = Locator.distance(prague, brno);
        // The distance between these two points is about 185 km; a tolerance of 5 km covers the
        // distance model used.
        assertEquals(185000f, d, 5000f);
        // 850 is shown in metres and 12000 as whole kilometres.
        assertEquals("850 m", Locator.fmtDistance(850f));
        assertEquals("12 km", Locator.fmtDistance(12000f));
        assertEquals("", Locator.fmtDistance(null));
        assertEquals("50.08", Locator.formatGEO(50.08));
        // A null coordinate gives a null distance, yet building a location from it throws
        // IllegalArgumentException.
        assertNull(Locator.distance((Double) null, 14.0));
        assertThrows(IllegalArgumentException.class, () -> Locator.location((Double) null, 14.0));
    }
}
