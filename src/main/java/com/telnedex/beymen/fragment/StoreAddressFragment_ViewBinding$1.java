package com.telnedex.beymen.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click on tvNewAddressBill; rapid repeated taps open the add address screen only once.
 */
class StoreAddressFragment_ViewBinding$1 extends DebouncingOnClickListener {
    public final StoreAddressFragment target;


    public StoreAddressFragment_ViewBinding$1(StoreAddressFragment fragment) {
        target = fragment;
    }


    @Override
    public final void doClick(View view) {
        target.btnAddAddressClicked();
    }
}
