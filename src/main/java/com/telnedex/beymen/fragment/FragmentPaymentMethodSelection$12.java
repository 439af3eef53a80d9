package com.telnedex.beymen.fragment;

import android.view.View;

import com.telnedex.beymen.R;

/**
 * Shows the manual card-entry texts and hides the saved-card list; rlMasterpassPay visibility is
 * left unchanged.
 */
class FragmentPaymentMethodSelection$12 implements Runnable {

    public final FragmentPaymentMethodSelection fragment;

    public FragmentPaymentMethodSelection$12(FragmentPaymentMethodSelection fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.tvSelectMasterpassTitle.setText(fragment.getString(R.string.text_pay_using_masterpass));
        fragment.tvCards.setText(fragment.getString(R.string.text_pay_enter_card_info));
        fragment.rvMpCards.setVisibility(View.GONE);
    }
}
