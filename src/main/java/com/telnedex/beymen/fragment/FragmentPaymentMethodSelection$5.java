package com.telnedex.beymen.fragment;

import androidx.core.content.ContextCompat;

import com.telnedex.beymen.R;

class FragmentPaymentMethodSelection$5 implements Runnable {

    public final FragmentPaymentMethodSelection fragment;

    public FragmentPaymentMethodSelection$5(FragmentPaymentMethodSelection fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // getContext() is null once the fragment is detached, and getColor would then throw, so
        // run this only while attached.
        fragment.bottomSheet.setBackgroundColor(ContextCompat.getColor(fragment.getContext(), R.color.black_transparent));
    }
}
