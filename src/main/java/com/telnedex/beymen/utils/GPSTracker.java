/*
 * Tracks device location by registering itself with LocationManager for each enabled provider, GPS
 * or network. It keeps the latest fix in the public location field and forwards every callback to
 * an optional updateListener. Construction starts updates immediately, and stopUpdates must be
 * called to unregister, since the manager holds this listener until then. tracking only records
 * that at least one provider was enabled at construction.
 */
package com.telnedex.beymen.utils;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

public final class GPSTracker implements LocationListener {
    public LocationListener updateListener = null;
    public Location location = null;
    /**
     * All three flags reflect provider state at construction only, and the provider callbacks
     * below never update them.
     */
    public boolean gpsEnabled = false, networkEnabled = false, tracking = false;
    public LocationManager locationManager;

    public GPSTracker(Context context) {
        try {
            this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            this.gpsEnabled = this.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            this.networkEnabled = this.locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            if (this.gpsEnabled || this.networkEnabled) {
                this.tracking = true;

                if (this.gpsEnabled) {
                    this.location = null;
                    // Updates are requested with a 1 ms minimum interval and a 1 m minimum
                    // distance, so fixes arrive nearly as often as the provider produces them.
                    this.locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1, 1, this);
                    if (this.locationManager != null)
                        this.location = this.locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                }

                // Runs after the GPS block, so when both providers are on, the network last-known
                // fix replaces the GPS one. A null network fix leaves location null even if GPS
                // had one.
                if (this.networkEnabled) {
                    this.location = null;
                    this.locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1, 1, this);
                    if (this.locationManager != null)
                        this.location = this.locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                }
            }
        } catch (Exception e) {
            // Any failure, such as a SecurityException when location permission is missing, is
            // only printed, and tracking may already be true by then.
            e.printStackTrace();
        }
    }

    public void stopUpdates() {
        // locationManager is null when the constructor could not obtain it.
        if (this.locationManager != null) {
            this.locationManager.removeUpdates(this);
        }
    }

    @Override
    public void onLocationChanged(android.location.Location loc) {
        // The listener is called before location is updated, so reading location inside its
        // callback gives the previous fix.
        if (this.updateListener != null)
            this.updateListener.onLocationChanged(loc);
        this.location = loc;
    }

    @Override
    public void onProviderDisabled(String provider) {
        if (this.updateListener != null)
            this.updateListener.onProviderDisabled(provider);
    }

    @Override
    public void onProviderEnabled(String provider) {
        if (this.updateListener != null)
            this.updateListener.onProviderEnabled(provider);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        if (this.updateListener != null)
            this.updateListener.onStatusChanged(provider, status, extras);
    }
}
