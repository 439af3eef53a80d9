/*
 * Connects the floating search bar and its barcode button to the owning fragment. Each text change
 * passes only the new query to the fragment to refresh suggestions, and a barcode click starts the
 * scanner activity with an animated transition. The only state it keeps is the fragment reference.
 */
package com.telnedex.beymen.v2.presentation.search;

import android.content.Intent;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.telnedex.beymen.activity.BarcodeScannerActivity;
import com.telnedex.beymen.activity.NavigationHelper;

public final class SearchViewListener implements FloatingSearchView.OnQueryChangeListener, OnBarkodClickListener {

    public final NewSearchFragment fragment;

    public SearchViewListener(NewSearchFragment newSearchFragment) {
        fragment = newSearchFragment;
    }

    @Override
    public void onSearchTextChanged(String oldQuery, String newQuery) {
        fragment.updateSuggestions(newQuery);
    }

    /**
     * Opens the barcode scanner; the scanner reports its events under this screen's name.
     */
    @Override
    public void onBarkodClick() {
        // requireActivity throws if the fragment is no longer attached, so a click after
        // detachment fails here.
        Intent intent = new Intent(fragment.requireActivity(), BarcodeScannerActivity.class);
        intent.putExtra("screenName", fragment.getScreenName());
        NavigationHelper.startActivityWithAnimation(fragment.requireActivity(), intent);
    }
}
