package com.telnedex.beymen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the home page banner slider row; its views are reached through the root.
 */
public abstract class ItemTypeSliderBinding extends ViewDataBinding {

    public ItemTypeSliderBinding(int _localFieldCount, Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
