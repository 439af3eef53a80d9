/*
 * Turns store-list request states into screen updates for StoreLocationsHuaweiActivity. Loading
 * shows the spinner. An error shows the server message or the activity's default text. Success
 * puts the stores into the activity's list, city picker and adapter. The mode sets how the
 * response is read: mode 0 unwraps a StoreListModel, sends an Adjust store event and tries to
 * preselect the user's city, while any other mode reads the result as the list itself. To
 * preselect the city, a background thread reverse-geocodes activity.currentLocation and then
 * filters the shared storeAdapter and selectedCity on the UI thread.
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

public final class StoreLocationsHuaweiObserver implements Observer {
    /**
     * Picks the branch in onChanged: 0 for a response wrapped in StoreListModel, and any other
     * value for a bare store list.
     */
    public final int mode;
    public final StoreLocationsHuaweiActivity activity;

    public StoreLocationsHuaweiObserver(StoreLocationsHuaweiActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Geocoder geocoder;
        int i = this.mode;
        StoreLocationsHuaweiActivity activity = this.activity;
        // The cast expects every value posted to the observed LiveData to be a StatusModel; any
        // other type throws ClassCastException here.
        StatusModel it = (StatusModel) obj;
        switch (i) {
            case 0:
                int i3 = StoreLocationsHuaweiActivity.DEFAULT_FLAG;
                activity.getClass();
                if (it instanceof OnLoading) {
                    activity.showLoading();
                    return;
                } else if (it instanceof OnSuccess) {
                    activity.hideLoading();
                    // The raw list is written to the field before the no-argument prepareStoreList
                    // is called, and the next line replaces the field with that method's result,
                    // so populateCities and the adapter only see the prepared list.
                    activity.storeList = ((StoreListModel) ((BaseResponseModel) ((OnSuccess) it).getData()).getResult()).getStores();
                    activity.storeList = activity.prepareStoreList();
                    activity.populateCities();
                    activity.storeAdapter.setData(activity.storeList);
                    // The event is built from the store-event key and kept in
                    // AdjustManager.adjustEvent. It is sent once for each successful mode-0 load;
                    // the other branch sends none.
                    Adjust.trackEvent(AdjustManager.adjustEvent = new AdjustEvent(AdjustEventConstant.ADJUST_EVENT_STORE_EVENT_KEY.getAdjustKey()));
                    // The runnable runs after the adapter holds the data and before the location
                    // thread starts, so it sees the list from this load without any city filter.
                    activity.storesLoadedRunnable.run();
                    Location location = activity.currentLocation;
                    // With no known location, the city lookup is skipped and the adapter keeps the
                    // whole prepared list.
                    if (location != null) {
                        // Locale.ENGLISH asks for admin-area names in English, so a store matches
                        // only when its city name is spelled the same way.
                        geocoder = new Geocoder(activity, Locale.ENGLISH);
                        new Thread(() -> {
                            try {
                                // The lookup blocks on the network, so it runs on this thread and the stores are
                                // filtered back on the UI thread.
                                // At most one address is requested. get(0) on an empty result throws,
                                // and the catch below swallows it, leaving no city selected.
                                List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                                // A null admin area ends the thread with no UI change.
                                if (addresses.get(0).getAdminArea() != null) {
                                    String cityName = addresses.get(0).getAdminArea();
                                    activity.runOnUiThread(() -> {
                                        try {
                                            // Preselect the city of the current location and filter the stores by it
                                            for (StoreModel next : activity.storeList) {
                                                // Every store in the matching city passes this test,
                                                // so the same filter is applied once for each of
                                                // them. A null city name or a non-numeric city id
                                                // throws, and the catch stops the loop.
                                                if (next.getCityName().equals(cityName)) {
                                                    activity.selectedCity.setText(next.getCityName());
                                                    int i4 = Integer.parseInt(next.getCityID());
                                                    String newItem = next.getCityName();
                                                    if (activity.storeAdapter.getFilter() != null) {
                                                        // The adapter is filtered by the parsed city id, not
                                                        // the name. For example, an id of "07" parses to 7
                                                        // and filters by "7".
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
                    // A null message falls back to defaultErrorMessage, so showErrorMessage always
                    // gets text.
                    if (msg == null) {
                        msg = activity.defaultErrorMessage;
                    }
                    activity.showErrorMessage(msg);
                    return;
                } else {
                    return;
                }
            // Every mode other than 0 lands here. The result is cast straight to a List, and
            // neither an analytics event nor a location lookup runs.
            default:
                int i5 = StoreLocationsHuaweiActivity.DEFAULT_FLAG;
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
