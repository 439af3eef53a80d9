package com.telnedex.beymen.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click on llAddressBill; rapid repeated taps open the address sheet only once.
 */
class StoreAddressFragment_ViewBinding$2 extends DebouncingOnClickListener {
    public final StoreAddressFragment target;


    public StoreAddressFragment_ViewBinding$2(StoreAddressFragment fragment) {
        target = fragment;
    }


    @Override
    public final void doClick(View view) {
        target.llAddressBillClicked();
    }
}
