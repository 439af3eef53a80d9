/*
 * Listens to the city spinner: on each pick it reads the city at the same index in the fragment's
 * cities list and, unless that city's id is null or 0, asks the view model for the city's stores.
 */
package com.telnedex.beymen.fragment;

import android.view.View;
import android.widget.AdapterView;

class StoreAddressFragmentClosure2 implements AdapterView.OnItemSelectedListener {
    public final StoreAddressFragment fragment;

    public StoreAddressFragmentClosure2(StoreAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        if (fragment.cities.get(position).getId() != null && fragment.cities.get(position).getId().intValue() != 0) {
            fragment.viewModel.getValue().getStores(fragment.cities.get(position).getId());
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
