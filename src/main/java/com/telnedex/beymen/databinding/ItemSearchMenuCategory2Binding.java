/*
 * Base binding for the search-menu category item; it exposes no views and passes the caller's
 * local field count straight to ViewDataBinding.
 */
package com.telnedex.beymen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemSearchMenuCategory2Binding extends ViewDataBinding {

    public ItemSearchMenuCategory2Binding(int _localFieldCount, Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
