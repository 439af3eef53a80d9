/*
 * A fragment with layout id zero and a click handler that does nothing.
 */
package com.telnedex.beymen.fragment;

import android.view.View;

public class BlankFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void onClick(View v) {

    }
}
