/*
 * Abstract binding for the sort layout that exposes its item list and offers two inflate helpers,
 * both going through DataBindingUtil with the fragment_sort layout. The three-argument form lets
 * the caller choose a parent and whether to attach to it.
 */
package com.telnedex.beymen.databinding;

import com.telnedex.beymen.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentSortBinding extends ViewDataBinding {
    /**
     * Zero, assigned in the static block: the layout has no observable fields to track.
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

    public static FragmentSortBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_sort, root, attachToRoot);
    }

    /**
     * With no parent, the root's layout parameters are not resolved against a container; the
     * caller must add the returned root view itself.
     */
    public static FragmentSortBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_sort, null, false);
    }
}
