package com.telnedex.beymen.fragment;

import android.view.View;

import com.telnedex.beymen.activity.NavigationHelper;
import com.telnedex.beymen.utils.OnClickInterface;

class FragmentPaymentMethodSelection$8 implements OnClickInterface {

    public final FragmentPaymentMethodSelection fragment;

    public FragmentPaymentMethodSelection$8(FragmentPaymentMethodSelection fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClicked(View v, int position) {
        // The tapped position itself, as a string, is the product id given to NavigationHelper.
        NavigationHelper.openProductDetail(fragment.getActivity(), String.valueOf(position));
    }
}
