/*
 * Turns store-list request states into screen updates for StoreLocationsActivity. Loading shows
 * the spinner, and an error shows the server message or the activity's default text. Success puts
 * the stores into the activity's list, city picker and adapter. In mode 0 the stores come from a
 * StoreListModel, an Adjust store event is sent, and the user's city is preselected when a
 * location is known; other modes take the result as a plain list. The city lookup reverse-geocodes
 * activity.currentLocation on a background thread, then filters the shared storeAdapter and sets
 * selectedCity on the UI thread.
 */
package com.telnedex.beymen.activity;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import androidx.lifecycle.Observer;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.telnedex.beymen.Analytics.AdjustEventConstant;
import com.telnedex.beymen.Analytics.AdjustManager;
import com.telnedex.beymen.data.OnError;
import com.telnedex.beymen.data.OnLoading;
import com.telnedex.beymen.data.OnSuccess;
import com.telnedex.beymen.data.StatusModel;
import com.telnedex.beymen.model.StoreListModel;
import com.telnedex.beymen.model.StoreModel;
import com.telnedex.beymen.model.responses.BaseResponseModel;

import java.util.List;
import java.util.Locale;

public final class StoreLocationsObserver implements Observer {
    /**
     * 0 selects the StoreListModel response shape with analytics and city preselection; any other
     * value selects the bare-list shape.
     */
    public final int mode;
    public final StoreLocationsActivity activity;

    public StoreLocationsObserver(StoreLocationsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Geocoder geocoder;
        int i = this.mode;
        StoreLocationsActivity activity = this.activity;
        // Values posted to the observed LiveData must be StatusModel instances, or this cast
        // throws ClassCastException.
        StatusModel it = (StatusModel) obj;
        switch (i) {
            case 0:
                int i3 = StoreLocationsActivity.DEFAULT_FLAG;
                activity.getClass();
                if (it instanceof OnLoading) {
                    activity.showLoading();
                    return;
                } else if (it instanceof OnSuccess) {
                    activity.hideLoading();
                    // The unwrapped stores go into the field first. The no-argument
                    // prepareStoreList is then called, and its result replaces the field before
                    // populateCities and the adapter read it.
                    activity.storeList = ((StoreListModel) ((BaseResponseModel) ((OnSuccess) it).getData()).getResult()).getStores();
                    activity.storeList = activity.prepareStoreList();
                    activity.populateCities();
                    activity.storeAdapter.setData(activity.storeList);
                    // The event is created from the store-event key and stored in
                    // AdjustManager.adjustEvent. It is tracked for each successful mode-0 load
                    // only.
                    Adjust.trackEvent(AdjustManager.adjustEvent = new AdjustEvent(AdjustEventConstant.ADJUST_EVENT_STORE_EVENT_KEY.getAdjustKey()));
                    // This runs synchronously before the location thread is started, so the
                    // runnable sees the list from this load with no city filter yet.
                    activity.storesLoadedRunnable.run();
                    Location location = activity.currentLocation;
                    // Without a location there is no lookup, and the adapter keeps every prepared
                    // store.
                    if (location != null) {
                        // Admin-area names come back in English, so a store matches only if its
                        // city name uses the same spelling.
                        geocoder = new Geocoder(activity, Locale.ENGLISH);
                        new Thread(() -> {
                            try {
                                // The lookup blocks on the network, so it runs on this thread and the stores are
                                // filtered back on the UI thread.
                                // Asks for at most one address. On an empty list, get(0) throws, the
                                // catch below absorbs it, and the city is simply not preselected.
                                List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                                // If the address has no admin area, the thread finishes without
                                // touching the UI.
                                if (addresses.get(0).getAdminArea() != null) {
                                    String cityName = addresses.get(0).getAdminArea();
                                    activity.runOnUiThread(() -> {
                                        try {
                                            // Preselect the city of the current location and filter the stores by it
                                            for (StoreModel next : activity.storeList) {
                                                // Each store of the matching city passes this test,
                                                // so the same filter is applied once per such store.
                                                // A null city name or an id that is not a number
                                                // throws, and the catch ends the loop.
                                                if (next.getCityName().equals(cityName)) {
                                                    activity.selectedCity.setText(next.getCityName());
                                                    int i4 = Integer.parseInt(next.getCityID());
                                                    String newItem = next.getCityName();
                                                    if (activity.storeAdapter.getFilter() != null) {
                                                        // The filter key is the parsed city id turned back
                                                        // into a string, which drops leading zeros; for
                                                        // example, "07" becomes "7".
                                                        activity.storeAdapter.getFilter().filter(String.valueOf(i4));
                                                        activity.selectedCity.setText(newItem);
                                                    }
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    });
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }).start();
                    }
                    return;
                } else if (it instanceof OnError) {
                    activity.hideLoading();
                    String msg = ((OnError) it).getMsg();
                    // A missing message is replaced by defaultErrorMessage before it is shown.
                    if (msg == null) {
                        msg = activity.defaultErrorMessage;
                    }
                    activity.showErrorMessage(msg);
                    return;
                } else {
                    return;
                }
            // Any mode but 0 casts the result straight to a List and skips both the Adjust event
            // and the location lookup.
            default:
                int i5 = StoreLocationsActivity.DEFAULT_FLAG;
                activity.getClass();
                if (it instanceof OnLoading) {
                    activity.showLoading();
                    return;
                } else if (it instanceof OnSuccess) {
                    activity.hideLoading();
                    activity.storeList = (List) ((BaseResponseModel) ((OnSuccess) it).getData()).getResult();
                    activity.storeList = activity.prepareStoreList();
                    activity.populateCities();
                    activity.storeAdapter.setData(activity.storeList);
                    activity.storesLoadedRunnable.run();
                    return;
                } else if (it instanceof OnError) {
                    activity.hideLoading();
                    String msg2 = ((OnError) it).getMsg();
                    if (msg2 == null) {
                        msg2 = activity.defaultErrorMessage;
                    }
                    activity.showErrorMessage(msg2);
                    return;
                } else {
                    return;
                }
        }
    }
}
