/*
 * Shows the store list in a RecyclerView and opens a store's detail screen when a row is tapped.
 * onCreate subscribes to the view model's store stock stream and then asks the view model for
 * stores. The adapter is built in the permission callback. A granted request code 1 gives a list
 * ordered by distance from the device, and a denial falls back to the raw stores list. Entries
 * whose ID is "FILLER" never open a detail screen, and they appear only in the distance list.
 */
package com.telnedex.beymen.activity;

import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.beymen.BeymenApplication;
import com.telnedex.beymen.R;
import com.telnedex.beymen.adapter.StoreStockListAdapter;
import com.telnedex.beymen.model.FireBasePageViewModel;
import com.telnedex.beymen.model.StoreModel;
import com.telnedex.beymen.utils.DistanceComparator;
import com.telnedex.beymen.utils.GPSTracker;
import com.telnedex.beymen.utils.OnClickInterface;
import com.telnedex.beymen.viewmodel.StoreStockListViewModel;

import java.util.ArrayList;
import java.util.Collections;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class StoreStockListActivity extends BaseActivity implements OnClickInterface {
    public static final int DEFAULT_POSITION = 0;
    public ArrayList<StoreModel> stores;
    /**
     * Null until a granted permission result builds the distance list. onItemClick indexes this
     * list when it is set and stores otherwise, so it must always match the list the adapter was
     * given.
     */
    public ArrayList<StoreModel> filteredStores;
    public RecyclerView storeRecyclerView;
    public ArrayList storeListExtra;
    public ArrayList pendingStores;
    public final Lazy<StoreStockListViewModel> storeViewModel = KoinJavaComponent.inject(StoreStockListViewModel.class);


    @Override
    public int getLayoutResId() {
        return R.layout.activity_store_stock_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        storeViewModel.getValue().getStoreStockList().observe(this, new ActivityStatusObserver(this, 7));
        backIcon.setVisibility(View.VISIBLE);
        titleText.setText(R.string.storesTitle);
        titleText.setVisibility(View.VISIBLE);
        backIcon.setOnClickListener(v -> onBackPressed());
        // Starts empty, so the permission branches below can iterate without a null check even if
        // no stores have been set yet.
        stores = new ArrayList<>();
        storeRecyclerView = findViewById(R.id.rvStoreStockList);
        if (getIntent().hasExtra("store_list")) {
            storeListExtra = getIntent().getParcelableArrayListExtra("store_list");
        }
        storeViewModel.getValue().getStores();
        BeymenApplication.analytics.sendPageViewEvent(new FireBasePageViewModel("/storelist", BeymenApplication.getClientPreferences().getUser(), BeymenApplication.getClientPreferences().getUserProperty(), "", "", "", "", "", BeymenApplication.getPageViewSource()));
    }

    @Override
    public void setupActivity(Bundle savedInstanceState) {
        showChatIcon();
    }

    @Override
    public void onItemClick(int position) {
        // The tapped position indexes filteredStores when it exists, because that is the list the
        // adapter shows in that case. A FILLER row shows a not-found toast instead of navigating.
        if (filteredStores != null) {
            StoreModel storeFiltered = filteredStores.get(position);
            if (!storeFiltered.getID().equals("FILLER")) {
                NavigationHelper.openStoreDetail(this, storeFiltered);
            } else {
                showToast(getString(R.string.does_not_found_store_locations));
            }
        } else {
            StoreModel store = stores.get(position);
            if (!store.getID().equals("FILLER")) {
                NavigationHelper.openStoreDetail(this, store);
            } else {
                showToast(getString(R.string.does_not_found_store_locations));
            }
        }
    }

    /**
     * Builds a new list from the same StoreModel objects and updates their distance fields in
     * place. With tracking on and a known location, every store is kept. Real stores get their
     * distance to the device and checkDistance true, FILLER rows get 0 and false, and the list is
     * sorted with DistanceComparator. Without a location, FILLER rows are dropped and real stores
     * are marked to hide distance. For example, stores [A, FILLER, B] with no fix give [A, B].
     */
    public ArrayList<StoreModel> getStoresWithDistance() {
        ArrayList<StoreModel> storesWithDistance = new ArrayList<>();

        GPSTracker gpsTracker = new GPSTracker(this);

        if (gpsTracker.tracking && gpsTracker.location != null) {
            Location currentLocation = gpsTracker.location;
            for (StoreModel store : stores) {
                if (!store.getID().equals("FILLER")) {
                    float distance = store.getLocation().distanceTo(currentLocation);
                    store.setCheckDistance(true);
                    store.setDistance(distance);
                    storesWithDistance.add(store);
                } else {
                    store.setCheckDistance(false);
                    store.setDistance(0f);
                    storesWithDistance.add(store);
                }
            }
            Collections.sort(storesWithDistance, new DistanceComparator());
        } else {
            for (StoreModel store : stores) {
                if (!store.getID().equals("FILLER")) {
                    store.setCheckDistance(false);
                    storesWithDistance.add(store);
                }
            }
        }
        return storesWithDistance;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 with its first result granted takes the distance path. A denial, an
        // empty result array from an interrupted request, or any other code uses the unsorted
        // stores and clears filteredStores, so taps index the same list.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && requestCode == 1) {
            filteredStores = getStoresWithDistance();
            StoreStockListAdapter adapter = new StoreStockListAdapter(filteredStores, this);
            storeRecyclerView.setAdapter(adapter);
            storeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            storeRecyclerView.setVisibility(View.VISIBLE);
        } else {
            // Resets flags that an earlier granted result may have set on these shared objects.
            for (StoreModel store : stores) {
                store.setCheckDistance(false);
            }
            filteredStores = null;
            StoreStockListAdapter adapter = new StoreStockListAdapter(stores, this);
            storeRecyclerView.setAdapter(adapter);
            storeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            storeRecyclerView.setVisibility(View.VISIBLE);
        }
        hideLoading();
    }
}
