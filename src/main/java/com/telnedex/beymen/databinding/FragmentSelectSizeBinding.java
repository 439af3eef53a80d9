package com.telnedex.beymen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the size selection layout; it exposes no view fields, and the caller supplies
 * the local field count.
 */
public abstract class FragmentSelectSizeBinding extends ViewDataBinding {
    public FragmentSelectSizeBinding(int _localFieldCount, Object _bindingComponent,
            View _root) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
