/*
 * Keeps the last known latitude and longitude in static fields, fed by one shared
 * LocationListener. It also offers helpers that build Location objects, measure distance from the
 * current position and format distances. startTracking registers the listener with the best
 * enabled provider and seeds the coordinates from the newer of the GPS and network last-known
 * fixes. stopTracking unregisters the listener, but only when called with the same object that
 * started tracking. The getters return null until a fix has been stored.
 */
package cz.jalmevel.location;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;

import cz.jalmevel.BaseApp;
import cz.jalmevel.util.StringUtils;

public class Locator {

	/**
	 * Both stay null until a fix is stored; startTracking and the listener callbacks write them,
	 * and the getters read them without locking.
	 */
	private static Double latitude = null;
	private static Double longitude = null;
	/**
	 * Holds the Activity from the latest startTracking call until the matching stopTracking;
	 * onProviderEnabled updates coordinates only while it is non-null.
	 */
	private static Object requirer = null;

	/**
	 * Registration and seeding run only when no requirer is held; a second call while tracking
	 * just replaces the requirer, so stopTracking must then receive that newer Activity.
	 */
	public static synchronized void startTracking(Activity context) {
		if (requirer == null) {
			LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
			Criteria criteria = createCriteria();
			// With enabledOnly true only enabled providers qualify; when none is found nothing is
			// registered, but seeding from last-known fixes still runs.
			String provider = locationManager.getBestProvider(criteria, true);

			if (StringUtils.isNotEmpty(provider))
				locationManager.requestLocationUpdates(provider, 1000 * 30, 500f, locationListener);

			Location loc1 = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
			Location loc2 = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

			// A missing fix counts as time 0 so the other one wins: GPS null and network at 5000
			// gives 0 > 5000 false, so network is used; if both are null, nulls are stored,
			// clearing older coordinates.
			long loc1time = loc1 == null ? 0 : loc1.getTime();
			long loc2time = loc2 == null ? 0 : loc2.getTime();

			if (loc1time > loc2time) {
				latitude = loc1 == null ? null : loc1.getLatitude();
				longitude = loc1 == null ? null : loc1.getLongitude();
			} else {
				latitude = loc2 == null ? null : loc2.getLatitude();
				longitude = loc2 == null ? null : loc2.getLongitude();
			}
		}

		requirer = context;
	}

	public static synchronized void stopTracking(Context context) {
		// Reference comparison: any context other than the stored requirer is ignored.
		if (requirer == context) {
			LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
			locationManager.removeUpdates(locationListener);
			requirer = null;
		}
	}

	public static Double getCurrentLatitude() {
		return latitude;
	}

	public static Double getCurrentLongitude() {
		return longitude;
	}

	@SuppressLint("NewApi")
	public static Criteria createCriteria() {
		Criteria criteria = new Criteria();
		criteria.setAccuracy(Criteria.ACCURACY_COARSE);
		criteria.setPowerRequirement(Criteria.NO_REQUIREMENT);
		criteria.setBearingRequired(false);
		criteria.setAltitudeRequired(false);
		criteria.setSpeedRequired(false);
		// API lvl 9
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
			criteria.setSpeedAccuracy(Criteria.NO_REQUIREMENT);
			criteria.setHorizontalAccuracy(Criteria.ACCURACY_LOW);
			criteria.setBearingAccuracy(Criteria.NO_REQUIREMENT);
			criteria.setVerticalAccuracy(Criteria.NO_REQUIREMENT);
		}
		return criteria;
	}

	/**
	 * Returns null unless both coordinates are known; the built Location has an empty provider
	 * name.
	 */
	public static Location getCurrentLocation() {
		Double longitude = getCurrentLongitude();
		Double latitude = getCurrentLatitude();
		if (longitude != null && latitude != null)
			return location(longitude, latitude);
		return null;
	}

	public static String formatGEO(double point) {
		return String.valueOf(point).replace(",", ".");
	}

	/**
	 * Values under 1000 are shown in meters, the rest in kilometers: 850f gives the "m" form,
	 * 2500f is turned into 2.5 by m2km before formatting with "###0".
	 */
	public static String fmtDistance(Float distanceInMetters) {
		if(distanceInMetters == null)
			return "";
		if (distanceInMetters < 1000f)
			return fmtDistanceM(distanceInMetters);
		return fmtDistanceKM(distanceInMetters);
	}

	public static String fmtDistanceKM(Float distanceInMetters) {
		if(distanceInMetters == null)
			return "";
		return StringUtils.fmtNumber(m2km(distanceInMetters), "###0") + " km";
	}

	public static String fmtDistanceM(Float distanceInMetters) {
		if(distanceInMetters == null)
			return "";
		return StringUtils.fmtNumber(distanceInMetters, "###0") + " m";
	}

	/**
	 * Longitude comes first in the parameters, latitude second; throws IllegalArgumentException if
	 * either is null.
	 */
	public static Location location(final Double longitude, final Double latitude) {
		if (longitude == null || latitude == null)
			throw new IllegalArgumentException("longitude and latitude must be both defined ["+longitude+","+latitude+"]" );
		Location location = new Location("");
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		return location;
	}

	/**
	 * Unboxes to double and reaches the Double overload through boxing.
	 */
	public static Location location(final Float longitude, final Float latitude) {
		if (longitude == null || latitude == null)
			throw new IllegalArgumentException("longitude and latitude must be both defined ["+longitude+","+latitude+"]" );
		return location(longitude.doubleValue(), latitude.doubleValue());
	}

	/**
	 * Result in meters from Location.distanceTo.
	 */
	public static float distance(final Location location1, final Location location2) {
		return location1.distanceTo(location2);
	}

	/**
	 * Null when no current position is known yet.
	 */
	public static Float distance(final Location location) {
		Location curr = getCurrentLocation();
		return curr == null ? null : distance(curr, location);
	}

	/**
	 * Returns null for a missing coordinate instead of throwing like location().
	 */
	public static Float distance(final Double longitude, final Double latitude) {
		if (longitude == null || latitude == null)
			return null;
		return distance(location(longitude, latitude));
	}

	public static Float distance(final Float longitude, final Float latitude) {
		if (longitude == null || latitude == null)
			return null;
		return distance(location(longitude.doubleValue(), latitude.doubleValue()));
	}

	/**
	 * Null-propagating conversion; km2m below is its inverse.
	 */
	public static Float m2km(Float meters) {
		return meters == null ? null : meters / 1000f;
	}

	public static Float km2m(Float kilometers) {
		return kilometers == null ? null : kilometers * 1000f;
	}

	/**
	 * One static instance, so removeUpdates in stopTracking receives the same object that was
	 * registered.
	 */
	public static LocationListener locationListener = new LocationListener() {
		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {
		}

		@Override
		public void onProviderEnabled(String provider) {
			if (BaseApp.getContext() != null) {
				LocationManager locationManager = (LocationManager) BaseApp.getContext().getSystemService(Context.LOCATION_SERVICE);
				// Seeds from the newly enabled provider's last fix; BaseApp.getContext is checked
				// first because it may be null.
				Location loc = locationManager.getLastKnownLocation(provider);
				// latitude/longitude are modified only if it is requested by someone
				if (loc != null && requirer != null) {
					Locator.latitude = loc.getLatitude();
					Locator.longitude = loc.getLongitude();
				}
			}
		}

		@Override
		public void onProviderDisabled(String provider) {
		}

		@Override
		public void onLocationChanged(Location location) {
			// Stores every fix without checking requirer; Android delivers updates only while the
			// listener is registered.
			Locator.longitude = location.getLongitude();
			Locator.latitude = location.getLatitude();
		}
	};
}
