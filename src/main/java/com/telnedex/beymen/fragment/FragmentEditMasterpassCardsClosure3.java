/*
 * Delete-card callback that holds the edit-cards fragment and the card being removed. Each result
 * posts to the UI thread and hides the loader, and only onSuccess also removes the card from the
 * fragment's masterPassCards and refreshes cardsAdapter.
 */
package com.telnedex.beymen.fragment;

import android.app.Activity;

import pelriren.masterpass.data.MasterPassCard;

import com.telnedex.beymen.activity.BaseActivity;
import com.telnedex.beymen.utils.MasterpassDeleteCardCallback;

class FragmentEditMasterpassCardsClosure3 implements MasterpassDeleteCardCallback {
    public final FragmentEditMasterpassCards fragment;

    public final MasterPassCard card;

    public FragmentEditMasterpassCardsClosure3(FragmentEditMasterpassCards fragment, MasterPassCard card) {
        this.fragment = fragment;
        this.card = card;
    }

    @Override
    public void onError() {
        // getActivity() is read once before the runnable is posted. If the fragment is detached
        // when the callback arrives, nothing is posted.
        final Activity activity = fragment.getActivity();
        if (activity == null)
            return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (fragment.getActivity() != null)
                    ((BaseActivity) fragment.getActivity()).hideLoading();
            }
        });
    }

    @Override
    public void onSuccess() {
        final Activity activity = fragment.getActivity();
        if (activity == null)
            return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The list update below still runs when the activity is gone by then, since it
                // needs only the fragment's fields.
                if (fragment.getActivity() != null)
                    ((BaseActivity) fragment.getActivity()).hideLoading();
                // List.remove(Object) drops the first element equal to card and leaves the list
                // unchanged if none matches.
                fragment.masterPassCards.remove(card);
                fragment.cardsAdapter.notifyDataSetChanged();
            }
        });
    }
}
