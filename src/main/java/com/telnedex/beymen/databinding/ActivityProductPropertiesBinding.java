package com.telnedex.beymen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base type for the product properties binding. It adds no fields or variables of its own.
 */
public abstract class ActivityProductPropertiesBinding extends ViewDataBinding {
    public ActivityProductPropertiesBinding(int _localFieldCount, Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
