package com.telnedex.beymen.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base type for the product properties binding. Its fields are the included toolbar's root view and the
 * views the screen fills, set by the implementation.
 */
public abstract class ActivityProductPropertiesBinding extends ViewDataBinding {
    public View toolbar;
    public RecyclerView rvProductProperties;
    public TextView tvProductQuantityCanSold;
    public RecyclerView rvProductTagProperties;
    public RecyclerView rvRichText;

    public ActivityProductPropertiesBinding(int _localFieldCount, Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
