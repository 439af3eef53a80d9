/*
 * Abstract binding base for a search-menu category item; it passes zero observed fields to
 * ViewDataBinding.
 */
package com.telnedex.beymen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemSearchMenuCategoryBinding extends ViewDataBinding {

    public ItemSearchMenuCategoryBinding(Object obj, View view) {
        super(obj, view, 0);
    }
}
