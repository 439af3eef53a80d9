/*
 * Connects StoreLocationsActivity's view fields to views found under a source view, and later
 * clears them. The constructor looks up each of the five views by id and expected class and stores
 * it on the activity. unbind nulls the same five fields so the activity stops holding the views. A
 * binding can be unbound only once.
 */
package com.telnedex.beymen.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.telnedex.beymen.R;

/**
 * Binds and releases the city selector, sliding panel, store list and map fields of StoreLocationsActivity.
 */
public class StoreLocationsActivity_ViewBinding implements Unbinder {
    public StoreLocationsActivity target;

    /**
     * Each Utils.findRequiredViewAsType call throws if the id is not found under source or the
     * view is not of the given class; the quoted field name goes into that error message.
     */
    public StoreLocationsActivity_ViewBinding(StoreLocationsActivity target, View source) {
        this.target = target;

        target.selectedCity = Utils.findRequiredViewAsType(source, R.id.tvSelectedCity, "field 'selectedCity'", TextView.class);
        target.cityListToggle = Utils.findRequiredViewAsType(source, R.id.btnCityListToggle, "field 'cityListToggle'", Button.class);
        target.suplMapStore = Utils.findRequiredViewAsType(source, R.id.suplMapStore, "field 'suplMapStore'", SlidingUpPanelLayout.class);
        target.storesRecycler = Utils.findRequiredViewAsType(source, R.id.rvStores, "field 'storesRecycler'", RecyclerView.class);
        target.mapStores = Utils.findRequiredViewAsType(source, R.id.mapStores, "field 'mapStores'", MapView.class);
    }

    @Override
    public final void unbind() {
        StoreLocationsActivity target = this.target;
        if (target == null) {
            // A second unbind ends here, because the first one set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.selectedCity = null;
        target.cityListToggle = null;
        target.suplMapStore = null;
        target.storesRecycler = null;
        target.mapStores = null;
    }
}
