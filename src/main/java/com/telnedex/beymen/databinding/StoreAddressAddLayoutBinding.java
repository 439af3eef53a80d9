/*
 * Abstract binding with no view fields that passes the caller's count of observable local fields
 * to ViewDataBinding unchanged.
 */
package com.telnedex.beymen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class StoreAddressAddLayoutBinding extends  ViewDataBinding {
    public StoreAddressAddLayoutBinding(int _localFieldCount, Object _bindingComponent, View _root
        ) {
            super(_bindingComponent, _root, _localFieldCount);
        }
}
