/*
 * Base binding for the image item type; it exposes no views and forwards the given local field
 * count to ViewDataBinding.
 */
package com.telnedex.beymen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemTypeImageBinding extends ViewDataBinding {

    public ItemTypeImageBinding(int _localFieldCount, Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
