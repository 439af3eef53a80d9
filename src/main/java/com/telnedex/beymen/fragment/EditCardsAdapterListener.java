package com.telnedex.beymen.fragment;

import android.view.View;

import androidx.annotation.NonNull;

import pelriren.masterpass.data.MasterPassCard;

import com.telnedex.beymen.activity.ActivityPayment;
import com.telnedex.beymen.activity.BaseActivity;
import com.telnedex.beymen.utils.MasterPassManager;
import com.telnedex.beymen.utils.OnClickInterface;

/**
 * Delete click of a saved Masterpass card on the card editing page (the adapter reports it once the
 * user confirmed): the card is deleted at Masterpass by its name, and
 * FragmentEditMasterpassCardsClosure3 takes it off the list.
 */
class EditCardsAdapterListener implements OnClickInterface {
    private final FragmentEditMasterpassCards fragment;

    EditCardsAdapterListener(FragmentEditMasterpassCards fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClicked(@NonNull View view, int position) {
        if (fragment.masterPassCards == null || position < 0 || position >= fragment.masterPassCards.size()) return;
        MasterPassCard card = fragment.masterPassCards.get(position);
        ((BaseActivity) fragment.requireActivity()).showLoading();
        MasterPassManager.getInstance().deleteCard(card.getName(), (ActivityPayment) fragment.requireActivity(), new FragmentEditMasterpassCardsClosure3(fragment, card));
    }

    @Override
    public void onItemClick(int position) {
    }
}
