package com.telnedex.beymen.fragment;

import android.widget.CompoundButton;

/**
 * The billing card's "same as delivery" box: it sets the delivery card's box, whose listener
 * shows or hides the billing card and posts the address check.
 */
public final class SameAddressCheckListener implements CompoundButton.OnCheckedChangeListener {

    private final SelectOwnAddressFragment fragment;

    public SameAddressCheckListener(SelectOwnAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        fragment.cbSameAsDelivery.setChecked(isChecked);
    }
}
