/*
 * Looks up a cached device position once, in the constructor, and keeps it in plain fields. The
 * getters only return what was stored then and nothing updates it later, so a fresh reading needs
 * a new GPSTracker.
 */
package com.search.searchwithvoice;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * Reads the device's last known location once, when created: from GPS, else from the network
 * provider. Without a location or without the permission to read it, canGetLocation() is false.
 */
public class GPSTracker {

    /**
     * Set to true only when one of the two providers had a last known location.
     */
    private boolean canGetLocation = false;
    /**
     * latitude and longitude stay 0.0 when canGetLocation() is false, so a caller that skips the
     * check gets the point 0,0.
     */
    private double latitude;
    private double longitude;

    public GPSTracker(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // getLastKnownLocation throws SecurityException without a location permission; the catch
        // below keeps the defaults.
        try {
            // Only a cached fix is read and no updates are requested. A device that never got a
            // fix yields null from both providers.
            Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location == null) {
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            if (location != null) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                canGetLocation = true;
            }
        } catch (SecurityException e) {
            // No location permission: canGetLocation() stays false.
        }
    }

    public boolean canGetLocation() {
        return canGetLocation;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
