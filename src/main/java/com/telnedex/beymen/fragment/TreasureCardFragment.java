package com.telnedex.beymen.fragment;

import android.view.View;

/**
 * Defines no view of its own: getLayoutId returns 0 and clicks do nothing.
 */
public class TreasureCardFragment extends BaseFragment {
    @Override
    public void onClick(View v) {

    }

    @Override
    public int getLayoutId() {
        return 0;
    }
}
