/*
 * Base type of the quick-search page. It exposes only the search result RecyclerView, which a
 * subclass passes to the constructor.
 */
package com.telnedex.beymen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentQuickSearchPageBinding extends ViewDataBinding {
    public final RecyclerView searchResult;

    public FragmentQuickSearchPageBinding(
            Object _bindingComponent,
            View _root,
            RecyclerView searchResult
    ) {
        // Passes 0 local fields, so no observable fields are registered.
        super(_bindingComponent, _root, 0);
        this.searchResult = searchResult;
    }
}
