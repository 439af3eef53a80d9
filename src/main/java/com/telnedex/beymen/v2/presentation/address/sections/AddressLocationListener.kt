/*
 * Turns the result of a last-known-location task into an address for the address form. On success
 * the task result goes into the shared lastLocation holder. If it is null, high-accuracy updates
 * are started through the shared client, then an error popup is shown and the callback gets null.
 * A non-null location is geocoded into one street line plus area fields and passed to the
 * callback, or null when no address is found. A failed task only clears the loading flag and shows
 * the popup, and it never calls the callback.
 */
package com.telnedex.beymen.v2.presentation.address.sections

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Looper
import android.view.View
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupData
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupTypes
import com.telnedex.beymen.v2.presentation.utils.showPopupInSnackbar
import java.io.IOException
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference

/**
 * Handles the result of a last-known-location request: stores the location, clears the loading
 * flag and reports a geocoded address or null through callback. The reference holders are shared with
 * the caller, so writes here are visible to it.
 */
class AddressLocationListener(
    val isLoading: AtomicReference<Boolean?>,
    val lastLocation: AtomicReference<Location?>,
    val fusedLocationClient: AtomicReference<FusedLocationProviderClient?>,
    val locationCallback: LocationCallback,
    val context: Context,
    val view: View,
    val callback: (AddressFromLocation?) -> Unit
) : OnCompleteListener<Location?> {

    override fun onComplete(task: Task<Location?>) {
        val view = view
        val context = context
        if (task.isSuccessful) {
            isLoading.set(false)

            // task.result is null when the device has no cached fix, and it is stored before the
            // null check so the caller's holder reflects that too.
            lastLocation.set(task.result)

            // No cached location yet, so ask for fresh updates
            if (null == lastLocation.get()) {
                // Asks for updates every 10000 ms, never faster than 5000 ms. They go to
                // locationCallback on the main looper, not to this listener, which still reports
                // null for this attempt.
                val locationRequest = LocationRequest.create().apply {
                    interval = 10000
                    fastestInterval = 5000
                    priority = Priority.PRIORITY_HIGH_ACCURACY
                }

                // The !! throws if the caller has not set the client holder before this task
                // completes.
                fusedLocationClient.get()!!.requestLocationUpdates(
                    locationRequest, locationCallback, Looper.getMainLooper()
                )
            }

            lastLocation.get()?.let {
                var addressFromLocation: AddressFromLocation? = null

                it.let { location ->
                    val geocoder = Geocoder(context, Locale.getDefault())
                    val latLng = LatLng(location.latitude, location.longitude)
                    var addresses: List<Address>? = null

                    // getFromLocation with maxResults 1 runs synchronously on the calling thread.
                    // An IOException is only printed and leaves addresses null, which leads to the
                    // popup branch.
                    try {
                        addresses =
                            geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1)

                    } catch (e: IOException) {
                        e.printStackTrace()
                    }

                    if (!addresses.isNullOrEmpty()) {
                        // Missing parts become empty strings. thoroughfare "Ata Cd",
                        // subThoroughfare "12" and postalCode "34000" give "Ata Cd No : 12 34000".
                        // With subThoroughfare null this is "Ata Cd  34000", because trim removes
                        // only the outer spaces.
                        val address = addresses[0].run {
                            "${thoroughfare ?: ""} ${if (subThoroughfare == null) "" else "No : $subThoroughfare"} ${postalCode ?: ""}"
                        }

                        // The admin area, sub-admin area and sub-locality come straight from the
                        // first result and may be null.
                        addressFromLocation = AddressFromLocation(
                            address.trim(),
                            addresses[0].adminArea,
                            addresses[0].subAdminArea,
                            addresses[0].subLocality
                        )

                    } else {
                        context.apply {
                            val errorPopupData = BeymenPopupData(
                                type = BeymenPopupTypes.ERROR,
                                message = getString(R.string.location_not_accessed)
                            )

                            showPopupInSnackbar(
                                context, view, errorPopupData
                            )
                        }

                    }
                }

                // Each non-null location leads to exactly one callback call, with either the built
                // address or null.
                addressFromLocation?.let { addressData ->
                    callback(addressData)
                } ?: kotlin.run {
                    callback(null)
                }

            } ?: kotlin.run {

                // This branch follows the update request above, so the user sees the error while
                // fresh updates are already on their way to locationCallback.
                context.apply {
                    val errorPopupData = BeymenPopupData(
                        type = BeymenPopupTypes.ERROR,
                        message = getString(R.string.location_not_accessed)
                    )

                    showPopupInSnackbar(
                        context, view, errorPopupData
                    )
                }

                callback(null)
            }

        } else {
            // The callback is not called here, so the caller only learns of the failure through
            // isLoading turning false.
            isLoading.set(false)

            context.apply {
                val errorPopupData = BeymenPopupData(
                    type = BeymenPopupTypes.ERROR,
                    message = getString(R.string.location_not_accessed)
                )

                showPopupInSnackbar(
                    context, view, errorPopupData
                )
            }
        }
    }
}
