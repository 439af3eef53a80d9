package com.telnedex.beymen.v2.presentation.search;

import com.arlib.floatingsearchview.FloatingSearchView;

/**
 * Holds the fragment so search query and barcode callbacks can act on it.
 */
public final class SearchViewListener implements FloatingSearchView.OnQueryChangeListener, FloatingSearchView.OnBarkodClickListener {

    public final NewSearchFragment fragment;

    public SearchViewListener(NewSearchFragment newSearchFragment) {
        fragment = newSearchFragment;
    }

}
