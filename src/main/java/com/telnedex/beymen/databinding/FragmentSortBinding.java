package com.telnedex.beymen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Typed view holder for the sort layout, which exposes only its item list.
 */
public abstract class FragmentSortBinding extends ViewDataBinding {
    /**
     * Zero observed fields, so no listeners are registered.
     */
    public static final int LOCAL_FIELD_COUNT;

    public final RecyclerView itemList;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public FragmentSortBinding(Object _bindingComponent, View _root,
                               RecyclerView itemList) {
        super(_bindingComponent, _root, 0);
        this.itemList = itemList;
    }
}
