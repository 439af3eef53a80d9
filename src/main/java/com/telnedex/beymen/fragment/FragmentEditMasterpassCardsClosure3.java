package com.telnedex.beymen.fragment;

import pelriren.masterpass.data.MasterPassCard;

import com.telnedex.beymen.activity.BaseActivity;
import com.telnedex.beymen.utils.MasterpassDeleteCardCallback;

/**
 * Delete callback for one card. It hides the loading indicator whether the delete succeeds or
 * fails.
 */
class FragmentEditMasterpassCardsClosure3 implements MasterpassDeleteCardCallback {
    public final FragmentEditMasterpassCards fragment;

    public final MasterPassCard card;

    public FragmentEditMasterpassCardsClosure3(FragmentEditMasterpassCards fragment, MasterPassCard card) {
        this.fragment = fragment;
        this.card = card;
    }

    @Override
    public void onError() {
        // getActivity() is called before the runnable is posted. If the fragment is detached when
        // the callback arrives, this throws, so the null check inside the runnable never gets a
        // chance to run.
        fragment.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (fragment.getActivity() != null)
                    ((BaseActivity) fragment.getActivity()).hideLoading();
            }
        });
    }

    @Override
    public void onSuccess() {
        fragment.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (fragment.getActivity() != null)
                    ((BaseActivity) fragment.getActivity()).hideLoading();
                // Removes the card by equality from the same list the adapter displays, then
                // redraws the whole list.
                fragment.masterPassCards.remove(card);
                fragment.cardsAdapter.notifyDataSetChanged();
            }
        });
    }
}
