package com.telnedex.beymen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base type for the product properties binding. Its only field is the included toolbar's root view.
 */
public abstract class ActivityProductPropertiesBinding extends ViewDataBinding {
    public View toolbar;

    public ActivityProductPropertiesBinding(int _localFieldCount, Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
