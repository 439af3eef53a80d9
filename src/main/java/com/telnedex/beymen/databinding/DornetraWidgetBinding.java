/*
 * Holds the four child views of the dornetra_widget layout (two divider views, an item
 * RecyclerView and a title text view) as final fields, and inflates that layout through
 * DataBindingUtil. The constructor tells ViewDataBinding there are zero observable local fields,
 * the same count as LOCAL_FIELD_COUNT.
 */
package com.telnedex.beymen.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.telnedex.beymen.R;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DornetraWidgetBinding extends  ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT = 0;
    public final View greyDivider;
    public final View blackDivider;
    public final RecyclerView itemsRecyclerView;
    public final AppCompatTextView titleTextView;

    public DornetraWidgetBinding(Object _bindingComponent, View _root
        ,View greyDivider, View blackDivider, RecyclerView itemsRecyclerView
        ,AppCompatTextView titleTextView
    ) {
            super(_bindingComponent, _root, 0);
            this.greyDivider = greyDivider;
            this.blackDivider = blackDivider;
            this.itemsRecyclerView = itemsRecyclerView;
            this.titleTextView = titleTextView;
        }

    /**
     * Delegates to DataBindingUtil, which inflates the layout and returns the binding for it; with
     * attachToRoot false, root is used only for layout params and the new view is not added to it.
     */
    public static DornetraWidgetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dornetra_widget, root, attachToRoot);
    }
}
