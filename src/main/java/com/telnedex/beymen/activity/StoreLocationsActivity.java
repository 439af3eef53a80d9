/*
 * Shows stores both as a filterable list and as map markers. setupActivity reads the "ReturnCode"
 * intent extra to choose between the pickup-store load, which turns on selection mode, and the
 * full store load, each started 500 ms later. The view model's results reach handlePickupStatus or
 * handleStoreStatus through observers. Each of these replaces stores, computes distances, rebuilds
 * the adapter and the city popup menu, and redraws the markers. The map is built only after
 * location permission is granted. Markers are redrawn both when data arrives and when the map
 * becomes ready, so either may come first.
 */
package com.telnedex.beymen.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.telnedex.beymen.Analytics.AdjustManager;
import com.telnedex.beymen.BeymenApplication;
import com.telnedex.beymen.Analytics.AdjustEventConstant;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.Adjust;
import com.telnedex.beymen.R;
import com.telnedex.beymen.adapter.StoreInfoWindowAdapter;
import com.telnedex.beymen.adapter.StoreListRecyclerAdapter;
import com.telnedex.beymen.connection.RestControllerFactory;
import com.telnedex.beymen.data.OnError;
import com.telnedex.beymen.data.OnLoading;
import com.telnedex.beymen.data.OnSuccess;
import com.telnedex.beymen.data.StatusModel;
import com.telnedex.beymen.model.CityModel;
import com.telnedex.beymen.model.responses.BaseResponseModel;
import com.telnedex.beymen.model.StoreListModel;
import com.telnedex.beymen.model.StoreModel;
import com.telnedex.beymen.utils.GPSTracker;
import com.telnedex.beymen.utils.NpaLinearLayoutManager;
import com.telnedex.beymen.utils.OnClickInterface;
import com.telnedex.beymen.viewmodel.StoreLocationsViewModel;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class StoreLocationsActivity extends DeeplinkBaseActivity {

    public static String TAG = StoreLocationsActivity.class.getSimpleName();
    private final Handler mHandler = new Handler();
    /**
     * Store ID that marks a filler entry. With a GPS fix it is kept with distance -1; otherwise
     * setStoreDistances drops it.
     */
    private final static String checkFiller = "FILLER";
    /**
     * Resolved lazily through Koin; the first getValue call supplies the instance used by every
     * later load and observer.
     */
    private final Lazy<StoreLocationsViewModel> viewModel = KoinJavaComponent.inject(StoreLocationsViewModel.class);
    @BindView(R.id.tvSelectedCity)
    TextView selectedCity;
    @BindView(R.id.btnCityListToggle)
    Button cityListToggle;
    @BindView(R.id.suplMapStore)
    SlidingUpPanelLayout suplMapStore;
    @BindView(R.id.rvStores)
    RecyclerView storesRecycler;
    private GoogleMap gMap;
    @BindView(R.id.mapStores)
    MapView mapStores;
    /**
     * Replaced wholesale on each successful load. The marker runnable, adapter, city menu, zoom
     * and geocoding code all read this field.
     */
    private List<StoreModel> stores = new ArrayList<>();
    private StoreListRecyclerAdapter adapter;
    private GPSTracker gps;
    private Location myLocation;
    /**
     * Set in setupActivity for ReturnCode 1 or 2. It makes markers carry their store so an
     * info-window tap can select it.
     */
    private boolean storeSelection = false;

    /**
     * Always invoked directly with run(), so it executes on the calling thread. It always ends
     * with hideLoading, even when the map is not ready yet.
     */
    Runnable setupMarkerOnNewThread = new Runnable() {
        @Override
        public void run() {
            if (gMap != null) {
                // Clearing first keeps repeated runs (from setupMap, onMapReady and each successful
                // load) from stacking duplicate markers.
                gMap.clear();

                gMap.setInfoWindowAdapter(new StoreInfoWindowAdapter(StoreLocationsActivity.this));

                if (stores != null) {

                    if (storeSelection) {

                        for (StoreModel store : stores) {

                            // A marker needs both a coordinate and a location derived from it.
                            if (store.getCoordinate() != null) {

                                if (store.getLocation() != null) {


                                    LatLng latLngCoordinate = new LatLng(store.getLocation().getLatitude(), store.getLocation().getLongitude());

                                    // defaultMarker takes a hue in degrees from 0 to 360, so every
                                    // store marker gets the same tint. The tag is what the
                                    // info-window listener below reads back.
                                    gMap.addMarker(new MarkerOptions().position(latLngCoordinate).title(store.getName())
                                            .snippet(store.getAddress())
                                            .icon(BitmapDescriptorFactory.defaultMarker(44.0f)))
                                            .setTag(store);

                                }
                            }
                        }

                        gMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
                            @Override
                            public void onInfoWindowClick(Marker marker) {
                                // Only tagged store markers save a choice. It is written under
                                // "SelectedStore" in client preferences before the activity
                                // closes.
                                if (marker.getTag() != null) {

                                    StoreModel model = (StoreModel) (marker.getTag());

                                    BeymenApplication.getClientPreferences().putObject("SelectedStore", model);
                                    StoreLocationsActivity.this.finish();

                                }
                            }
                        });

                    } else {

                        for (StoreModel store : stores) {

                            // As in selection mode, a store whose coordinate gives no location is skipped.
                            if (store.getCoordinate() != null && store.getLocation() != null) {

                                LatLng latLngCoordinate = new LatLng(store.getLocation().getLatitude(), store.getLocation().getLongitude());


                                gMap.addMarker(new MarkerOptions().position(latLngCoordinate).title(store.getName())
                                        .snippet(store.getAddress())
                                        .icon(BitmapDescriptorFactory.defaultMarker(44.0f)));
                            }
                        }

                        gMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
                            @Override
                            public void onInfoWindowClick(Marker marker) {

                                LatLng latLng = marker.getPosition();

                                // saddr and daddr both use the marker's own position, so a marker
                                // at 41.0,29.0 yields saddr=41.0,29.0&daddr=41.0,29.0.
                                Intent myAppIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?   saddr=" + latLng.latitude + "," + latLng.longitude + "&daddr=" + latLng.latitude + "," + latLng.longitude));
                                myAppIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                myAppIntent.addCategory("android.intent.category.LAUNCHER");

                                // setClassName sends the intent straight to that Maps app activity
                                // instead of letting the system choose a handler.
                                myAppIntent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
                                startActivity(myAppIntent);
                            }
                        });
                    }
                }
            }
            hideLoading();
        }
    };

    /**
     * Handles pickup-store states. Loading shows the spinner. Success takes the result as a plain
     * store list, unlike handleStoreStatus, which unwraps a StoreListModel; it fires no Adjust
     * event and does no location-based city filter. Error toasts the server message or the generic
     * failure text.
     */
    private void handlePickupStatus(StatusModel status) {
        if (status instanceof OnLoading) {
            this.showLoading();
        } else if (status instanceof OnSuccess) {
            this.hideLoading();

            BaseResponseModel<List<StoreModel>> responseModel = (BaseResponseModel<List<StoreModel>>) ((OnSuccess) status).getData();

            stores = responseModel.getResult();
            // setStoreDistances reads the stores field, so it must run after the assignment above.
            stores = setStoreDistances();

            // A new adapter is built on every successful load, and it is also given the list
            // again.
            setupRecyclerView();
            setStoreListData();

            setupMarkerOnNewThread.run();

        } else if (status instanceof OnError) {
            this.hideLoading();
            OnError errorStatus = (OnError) status;

            if (errorStatus.getMsg() != null) {
                showToast(errorStatus.getMsg());
            } else {
                showToast(getFailedRequestMessage());
            }
        }
    }

    /**
     * Load methods only start requests; results come back through the observers registered in
     * initObserver.
     */
    private void getPickupStoreList() {
        viewModel.getValue().loadPickupStores();
    }

    private void getStoreList() {
        viewModel.getValue().loadStores();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_store_locations;
    }

    /**
     * Each city's value is parsed as an int and used as the menu item ID; a non-numeric value
     * throws NumberFormatException. For example, value "34" with text "Ankara" becomes item 34.
     * Selecting it filters the list by "34" and zooms to stores whose city name equals "Ankara".
     */
    private void initCitySelectionPopupMenu(View anchorView, List<CityModel> cities) {
        PopupMenu popupMenu = new PopupMenu(this, anchorView);
        Menu menu = popupMenu.getMenu();
        for (CityModel city : cities) {
            // Cities that repeat an ID already in the menu are skipped.
            if (menu.findItem(Integer.valueOf(city.getValue())) == null) {
                menu.add(Menu.NONE, Integer.valueOf(city.getValue()), Menu.NONE, city.getText());
            }
        }
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                performFilter(item.getItemId(), item.getTitle());
                zoomToCity(gMap, (String) item.getTitle());
                return true;
            }
        });

        // The anchor's click listener is replaced on each rebuild, so only the latest menu opens.
        anchorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupMenu.show();
            }
        });
    }

    /**
     * Requests the map only once. The callback stores it in gMap, and after that calls do nothing.
     */
    private void initMap() {
        if (gMap == null) {
            mapStores.getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(GoogleMap googleMap) {
                    gMap = googleMap;
                    gMap.getUiSettings().setMapToolbarEnabled(false);
                    // Needs location permission. initMap is reached only through setupMap, and
                    // both of its callers run after the permission is granted.
                    gMap.setMyLocationEnabled(true);

                    try {
                        MapsInitializer.initialize(StoreLocationsActivity.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // myLocation is still null if no fix has arrived yet. In that case the camera
                    // uses the fixed fallback point at zoom 9.
                    if (myLocation != null) {
                        gMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(myLocation.getLatitude(), myLocation.getLongitude()), 9.0f)); // Initial Zoom Value
                        zoomToMyLocation(gMap, myLocation);
                    } else {
                        gMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(41.0, 29.0), 9.0f)); // Initial Zoom Value
                    }
                    // Stores that arrived before the map was ready are drawn now.
                    setupMarkerOnNewThread.run();
                }
            });


        }
    }

    /**
     * Both observers are bound to this activity's lifecycle, so results after destruction are not
     * delivered.
     */
    private void initObserver() {
        viewModel.getValue().getStoreListResult().observe(this, this::handleStoreStatus);
        viewModel.getValue().getPickupStores().observe(this, this::handlePickupStatus);
    }

    private void handleStoreStatus(StatusModel status) {
        if (status instanceof OnLoading) {
            this.showLoading();
        } else if (status instanceof OnSuccess) {
            this.hideLoading();

            // Unchecked cast: this result wraps a StoreListModel whose getStores supplies the
            // list.
            BaseResponseModel<StoreListModel> responseModel = (BaseResponseModel<StoreListModel>) ((OnSuccess) status).getData();

            stores = responseModel.getResult().getStores();
            stores = setStoreDistances();

            setupRecyclerView();
            setStoreListData();

            // Tracks one Adjust event per successful full load and also keeps that event in
            // AdjustManager.adjustEvent.
            Adjust.trackEvent(AdjustManager.adjustEvent = new AdjustEvent(AdjustEventConstant.ADJUST_EVENT_STORE_EVENT_KEY.getAdjustKey()));
            setupMarkerOnNewThread.run();

            // The location-based city filter runs only in this flow, and only once setMyLocation
            // has captured a fix.
            if (myLocation != null) {
                setCityFromLocation(myLocation);
            }

        } else if (status instanceof OnError) {
            this.hideLoading();
            OnError errorStatus = (OnError) status;

            if (errorStatus.getMsg() != null) {
                showToast(errorStatus.getMsg());
            } else {
                showToast(getFailedRequestMessage());
            }
        }
    }

    /**
     * Needs the adapter built by a successful load. The filter key is the city ID as a string, and
     * the label changes only when a filter exists.
     */
    private void performFilter(int item, CharSequence selectedItemTitle) {
        if (adapter.getFilter() != null) {
            adapter.getFilter().filter(String.valueOf(item));
            selectedCity.setText(selectedItemTitle);
        }
    }

    /**
     * Geocodes on a new thread with an English locale and takes the first result's admin area.
     * That name must equal a store's city name exactly. For example, admin area "Izmir" matches
     * stores named "Izmir" with city ID "35", so the list is filtered by "35". Each matching store
     * re-applies the same filter.
     */
    private void setCityFromLocation(Location loc) {
        new Thread(() -> {
            List<Address> addresses = null;
            Geocoder gcd = new Geocoder(this, Locale.ENGLISH);
            try {
                // The lookup blocks on the network, so it runs on this thread and the list is filtered
                // back on the UI thread; an empty result makes get(0) throw, which the catch absorbs.
                addresses = gcd.getFromLocation(loc.getLatitude(), loc.getLongitude(), 1);


                if (addresses.get(0).getAdminArea() != null) {
                    String city = addresses.get(0).getAdminArea();
                    runOnUiThread(() -> {
                        try {
                            for (StoreModel store : stores) {
                                if (store.getCityName().equals(city)) {
                                    selectedCity.setText(store.getCityName());
                                    // A non-numeric city ID makes parseInt throw, and the inner
                                    // catch absorbs it.
                                    performFilter(Integer.parseInt(store.getCityID()), store.getCityName());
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

    /**
     * The first non-null fix stops updates and detaches the listener, so myLocation keeps that
     * first fix. Null input leaves updates running.
     */
    private void setMyLocation(Location loc) {
        if (loc != null) {
            gps.stopUpdates();
            gps.updateListener = (null);
            myLocation = loc;
        }
    }

    /**
     * Builds a new list from stores. With tracking on and a fix, every store is kept; distanceTo
     * gives metres, so a store 1200 m away gets 1200.0 with the check flag on. Location-less and
     * filler stores get -1 with the flag off. Without tracking or a fix, filler stores are dropped
     * and the others get the flag off with their distance untouched. The fix comes from
     * gps.location, not from the myLocation field, which the local variable shadows.
     */
    private ArrayList<StoreModel> setStoreDistances() {
        ArrayList<StoreModel> storeList = new ArrayList<>();
        if (gps.tracking) {
            Location myLocation = gps.location;

            if (myLocation != null) {
                for (StoreModel store : stores) {
                    if (!store.getID().equals(checkFiller)) {
                        Location storeLocation = store.getLocation();
                        if (storeLocation != null) {
                            float story = storeLocation.distanceTo(myLocation);
                            store.setCheckDistance(true);
                            store.setDistance(story);
                        } else {
                            store.setCheckDistance(false);
                            store.setDistance(-1f);
                        }
                        storeList.add(store);
                    } else {
                        store.setCheckDistance(false);
                        store.setDistance(-1f);
                        storeList.add(store);
                    }
                }
            } else {
                for (StoreModel store : stores) {
                    if (!store.getID().equals(checkFiller)) {
                        store.setCheckDistance(false);
                        storeList.add(store);
                    }
                }
            }
        } else {
            for (StoreModel store : stores) {
                if (!store.getID().equals(checkFiller)) {
                    store.setCheckDistance(false);
                    storeList.add(store);
                }
            }
        }
        return storeList;
    }

    private void setStoreListData() {
        adapter.setData(stores);
    }

    private void setupCitiesList() {
        ArrayList<CityModel> listOfCities = new ArrayList<>();
        for (StoreModel store : stores) {
            // Selected and disabled flags are always false here; ID and name come from the store.
            CityModel cityModel = new CityModel();
            cityModel.setValue(store.getCityID());
            cityModel.setText(store.getCityName());
            cityModel.setSelected(false);
            cityModel.setDisabled(false);
            // Duplicate detection relies on CityModel.equals; the popup menu also skips repeated
            // IDs.
            if (listOfCities.contains(cityModel) == false) {
                listOfCities.add(cityModel);
            }
        }
        initCitySelectionPopupMenu(cityListToggle, listOfCities);
    }

    /**
     * Takes the tracker's current fix, then listens for later ones until setMyLocation gets a
     * non-null fix. Until onMapReady sets gMap, the direct marker run only hides the loading
     * indicator.
     */
    private void setupMap() {
        setMyLocation(gps.location);
        gps.updateListener = (new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                setMyLocation(location);
            }

            @Override
            public void onStatusChanged(String s, int i, Bundle bundle) {

            }

            @Override
            public void onProviderEnabled(String s) {

            }

            @Override
            public void onProviderDisabled(String s) {

            }
        });

        initMap();
        setupMarkerOnNewThread.run();
    }

    private void setupRecyclerView() {

        adapter = new StoreListRecyclerAdapter(this, stores, new OnClickInterface() {
            @Override
            public void onItemClicked(View view, int position) {
                // The click outcome depends on ReturnCode. 1 saves the store as "SelectedStore"
                // and finishes, 2 only finishes, and any other value opens the store detail when
                // the store has a coordinate.
                StoreModel store = adapter.getItem(position);

                if (getIntent().getIntExtra("ReturnCode", -1) == 1) {
                    BeymenApplication.getClientPreferences().putObject("SelectedStore", store);

                    finish();
                } else if (getIntent().getIntExtra("ReturnCode", -1) == 2) {

                    StoreLocationsActivity.this.finish();

                } else {
                    if (store.getCoordinate() != null) {
                        NavigationHelper.openStoreDetail(StoreLocationsActivity.this, store);
                    }
                }

            }

        });

        adapter.notifyDataSetChanged();

        // Looked up again from the layout, so the field points at the current view even after
        // rebuilds.
        storesRecycler = findViewById(R.id.rvStores);

        storesRecycler.setLayoutManager(new NpaLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        storesRecycler.setItemAnimator(new DefaultItemAnimator());

        storesRecycler.setAdapter(adapter);

        // Resets the adapter's data and filter and shows the all-cities label, so a previous city
        // filter does not carry over to new data.
        updateAdapter();

        // The city menu is rebuilt from the new stores on every load.
        setupCitiesList();
    }

    private void updateAdapter() {
        if (adapter != null && stores != null) {
            adapter.setData(stores);
            adapter.createFilter();
            selectedCity.setText("Tüm Şehirler");
        }
    }

    /**
     * NFD splits accented letters into a base letter plus combining marks, and the regex removes
     * those marks, so "é" becomes "e". Letters with no decomposition stay unchanged.
     */
    private static String withoutDiacritics(String text) {
        return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("(?s)\\p{InCombiningDiacriticalMarks}", "");
    }

    /**
     * Moves the camera to each matching store that has a location, so the last one wins. For
     * example, three matches leave the camera on the third and a counter of 3, which enables panel
     * touch.
     */
    private void zoomToCity(GoogleMap gMap, String myLocation) {
        if (gMap != null) {
            int counter = 0;
            for (StoreModel store : stores) {
                if (store.getCityName().equals(myLocation)) {
                    counter++;
                    if (store.getLocation() != null) {
                        gMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(store.getLocation().getLatitude(), store.getLocation().getLongitude()), 9f));
                    }

                }
            }
            // The sliding panel only accepts touches when the city has more than one store
            suplMapStore.setTouchEnabled(counter > 1 ? true : false);
        }
    }

    /**
     * Checks only the location; gMap must be non-null.
     */
    private void zoomToMyLocation(GoogleMap gMap, Location myLocation) {
        if (myLocation != null) {
            gMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(myLocation.getLatitude(), myLocation.getLongitude()), 9f)); // Initial Zoom Value
        }
    }


    /**
     * cancelAll on the shared client's dispatcher cancels every queued and running call, not only
     * this screen's. The map, tracker, listener and adapter are then released before the
     * superclass teardown.
     */
    @Override
    protected void onDestroy() {
        RestControllerFactory.INSTANCE.getClient().dispatcher().cancelAll();
        if (mapStores != null) {
            mapStores.onDestroy();
        }
        if (gps != null) {
            gps.stopUpdates();
            gps.updateListener = (null);
            gps.location = null;
            gps = null;
        }

        myLocation = null;

        if (gMap != null) {
            gMap = null;
        }

        if (storesRecycler != null) {
            storesRecycler.setAdapter(null);
        }

        adapter = null;

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // MapView must receive the host's lifecycle calls, so each one is forwarded here and in
        // onResume and onDestroy.
        super.onPause();

        if (mapStores != null) {
            mapStores.onPause();
        }
    }

    /**
     * Only request code 1 with a first grant reveals the map and builds it. A denial leaves it
     * hidden, and only the list is shown.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == 1) {
                mapStores.setVisibility(View.VISIBLE);
                setupMap();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mapStores != null) {
            mapStores.onResume();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Observers are registered here; backButton and toolbarTitle come from the base activity.
        super.onCreate(savedInstanceState);

        initObserver();

        backButton.setVisibility(View.VISIBLE);

        toolbarTitle.setText(R.string.nav_stores);
        toolbarTitle.setVisibility(View.VISIBLE);

        backButton.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {

                onBackPressed();
            }
        });
    }

    @Override
    public void setupActivity(Bundle savedInstanceState) {
        showChatIcon();
        // MapView requires onCreate with the saved state before getMapAsync is used in initMap.
        mapStores.onCreate(savedInstanceState);
        gps = new GPSTracker(this);

        showLoading();

        if (getIntent().getIntExtra("ReturnCode", -1) == 1) {

            // Loads start 500 ms later through mHandler, after the loading indicator is shown.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getPickupStoreList();
                }
            }, 500);

            storeSelection = true;

        } else if (getIntent().getIntExtra("ReturnCode", -2) == 2) {

            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getPickupStoreList();
                }
            }, 500);

            storeSelection = true;

        } else {

            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getStoreList();
                }
            }, 500);
        }

        // Without permission the map stays hidden; onRequestPermissionsResult later calls setupMap
        // if it is granted.
        if (isLocationPermissionGranted()) {
            setupMap();
        } else {
            mapStores.setVisibility(View.GONE);
        }
    }

}
