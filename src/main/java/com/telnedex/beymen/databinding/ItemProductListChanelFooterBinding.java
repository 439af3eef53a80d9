/*
 * Declares the footer list-item binding, which exposes its single LinearLayout and tells the base
 * class there are zero observable local fields.
 */
package com.telnedex.beymen.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ItemProductListChanelFooterBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    public final LinearLayout llFooter;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public ItemProductListChanelFooterBinding(Object _bindingComponent, View _root, LinearLayout llFooter) {
        // Passes 0 as the local field count, matching LOCAL_FIELD_COUNT.
        super(_bindingComponent, _root, 0);
        this.llFooter = llFooter;
    }
}
