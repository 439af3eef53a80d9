package com.telnedex.beymen.fragment;

import com.telnedex.beymen.adapter.GroupProductListAdapter;

/**
 * Passes seller-info taps from the product list adapter on to the fragment's showSellerInfo.
 */
class FragmentPaymentMethodSelection$7 implements GroupProductListAdapter.GroupOrderItemListener {

    public final FragmentPaymentMethodSelection fragment;

    public FragmentPaymentMethodSelection$7(FragmentPaymentMethodSelection fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSellerInfoClicked(String storeName, String sellerNumber) {
        fragment.showSellerInfo(storeName, sellerNumber);
    }
}
