package com.telnedex.beymen.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import pelriren.masterpass.data.MasterPassCard;

import com.telnedex.beymen.BeymenApplication;
import com.telnedex.beymen.R;
import com.telnedex.beymen.adapter.MasterpassCardsAdapter;
import com.telnedex.beymen.model.AddressModel;
import com.telnedex.beymen.utils.OnClickInterface;

import java.util.ArrayList;

/**
 * Runs once the saved Masterpass cards arrive: lists them in rvMpCards and hides the
 * rlMasterpassPay row.
 */
class FragmentPaymentMethodSelection$13 implements Runnable {

    public final FragmentPaymentMethodSelection fragment;
    public final ArrayList masterpassCards;

    public FragmentPaymentMethodSelection$13(FragmentPaymentMethodSelection fragment, ArrayList masterpassCards) {
        this.fragment = fragment;
        this.masterpassCards = masterpassCards;
    }

    @Override
    public void run() {
        // The card list is replaced, but paymentLabels is only appended to, so each run adds one
        // more label per card.
        fragment.masterPassCards = masterpassCards;
        for (MasterPassCard card : fragment.masterPassCards) {
            fragment.paymentLabels.add(card.getName() + card.getMaskedCardNumber());
        }

        fragment.tvSelectMasterpassTitle.setText(fragment.getString(R.string.text_pay_using_masterpass));
        fragment.tvCards.setText(fragment.getString(R.string.text_pay_enter_card_info));
        fragment.rlMasterpassPay.setVisibility(View.GONE);

        // Tapping a saved card logs the checkout step with an empty AddressModel, then opens the
        // Masterpass payment screen for that card.
        OnClickInterface clickListener = new OnClickInterface() {
            @Override
            public void onItemClicked(View v, int position) {

                BeymenApplication.analytics.trackCheckoutStep("/paymentmethod", "add_payment_info", fragment.cartResult, new AddressModel(), BeymenApplication.getClientPreferences().getUser(), "payment", false, BeymenApplication.getClientPreferences().getUserProperty(), "Masterpass", fragment.analyticsSource);

                FragmentMasterpassPayment fragmentMasterpassPayment = new FragmentMasterpassPayment();
                // The list is read from the fragment at tap time, so position must match the list
                // the adapter was given.
                MasterPassCard mpc = fragment.masterPassCards.get(position);
                fragmentMasterpassPayment.setSelectedCard(mpc);

                fragment.requireActivity().getSupportFragmentManager()
                        .beginTransaction()
                        .addToBackStack("FCCP")
                        .replace(R.id.flContent, fragmentMasterpassPayment, null)
                        .commit();
            }
        };

        fragment.mpCardsAdapter = new MasterpassCardsAdapter(fragment.masterPassCards, clickListener);
        fragment.rvMpCards.setAdapter(fragment.mpCardsAdapter);
        fragment.rvMpCards.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
        fragment.rvMpCards.setVisibility(View.VISIBLE);
    }
}
