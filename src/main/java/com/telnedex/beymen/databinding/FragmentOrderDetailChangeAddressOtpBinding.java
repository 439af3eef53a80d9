/*
 * Base type for the address-change OTP layout. It exposes no view fields and passes the caller's
 * local field count straight to ViewDataBinding.
 */
package com.telnedex.beymen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentOrderDetailChangeAddressOtpBinding extends ViewDataBinding {
    public FragmentOrderDetailChangeAddressOtpBinding(int _localFieldCount,
            Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
