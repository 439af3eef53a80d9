/*
 * Gets a device location through the fused location API and uses it to fill the address form. If a
 * last known location exists, it is stored in activity.lastLocation and fillAddresFromLocation is
 * posted to the UI thread. Otherwise loading is hidden and location updates are requested, with
 * the callbacks delivered on the looper of the given HandlerThread. Every call uses the activity's
 * googleApiClient.
 */
package com.telnedex.beymen.activity;

import android.os.HandlerThread;

import com.google.android.gms.location.FusedLocationProviderApi;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.telnedex.beymen.R;

/**
 * Runnable which is used to get last location of the user. If there is not a last location,
 * requests a location update.
 *
 */
class AddressFormActivityClosure3 implements Runnable {
    // region Fields--------------------------------------------------------------------------------

    public final AddressFormActivity activity;
    /**
     * Its looper receives the location callbacks. The thread has to be started before run, because
     * getLooper returns null for a thread that is not alive.
     */
    public final HandlerThread handlerThread;

    // endregion

    // region Constructor---------------------------------------------------------------------------

    public AddressFormActivityClosure3(AddressFormActivity context, HandlerThread handlerThread) {
        this.activity = context;
        this.handlerThread = handlerThread;
    }

    // endregion


    // region Overridden Methods (Runnable)---------------------------------------------------------

    @Override
    public final void run() {
        FusedLocationProviderApi instance = LocationServices.FusedLocationApi;
        // A null last location picks the update path; any other value takes the else branch and is
        // read again there.
        if (instance.getLastLocation(activity.googleApiClient) == null) {
            // Loading is hidden at once, before updates are even requested, so no spinner stays up
            // while the request waits.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.hideLoading();
                }
            });
            instance.requestLocationUpdates(activity.googleApiClient, LocationRequest.create(),
                    new LocationCallback() {
                        @Override
                        public void onLocationAvailability(LocationAvailability locationAvailability) {
                            super.onLocationAvailability(locationAvailability);
                            // Only an availability report saying no location can be had ends
                            // loading and shows the message. These calls run on the handler
                            // thread's looper, not through runOnUiThread.
                            if (!locationAvailability.isLocationAvailable()) {
                                activity.hideLoading();
                                activity.showMessage(activity.getString(R.string.address_location_does_not_take));
                            }
                        }

                        @Override
                        public void onLocationResult(LocationResult locationResult) {
                            super.onLocationResult(locationResult);
                            // getLocations lists fixes oldest first, so the last index is the
                            // newest. With three fixes, index 2 is taken.
                            activity.lastLocation =
                                    locationResult.getLocations().get(locationResult.getLocations().size() - 1);
                            // Filling the form touches views, so it is posted to the UI thread
                            // after the location is stored.
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    activity.hideLoading();
                                    AddressFormActivity.fillAddresFromLocation(activity);
                                }
                            });
                        }
                    }, handlerThread.getLooper());
        } else {
            activity.lastLocation = instance.getLastLocation(activity.googleApiClient);
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AddressFormActivity.fillAddresFromLocation(activity);
                }
            });

        }
    }

    // endregion
}
