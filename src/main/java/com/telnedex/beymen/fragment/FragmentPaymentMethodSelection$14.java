package com.telnedex.beymen.fragment;

import android.view.View;

import com.telnedex.beymen.R;

/**
 * Offers Masterpass: shows rlMasterpassPay with the pay-with title and hides the saved-card list,
 * the reverse of $13.
 */
class FragmentPaymentMethodSelection$14 implements Runnable {

    public final FragmentPaymentMethodSelection fragment;

    public FragmentPaymentMethodSelection$14(FragmentPaymentMethodSelection fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.tvSelectMasterpassTitle.setText(fragment.getString(R.string.text_pay_with_masterpass));
        fragment.tvCards.setText(fragment.getString(R.string.text_pay_enter_card_info));
        fragment.rlMasterpassPay.setVisibility(View.VISIBLE);
        fragment.rvMpCards.setVisibility(View.GONE);
    }
}
