package com.telnedex.beymen.databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Holds the title and description views of the coupon explanation layout. The root view is not
 * stored.
 */
public final class FragmentCouponExplanationBinding {

    public final TextView descriptionText;
    public final TextView titleText;
    /**
     * The parameter order is description first, then title. Callers must pass the views in that
     * order.
     */
    public FragmentCouponExplanationBinding(final FrameLayout rootView, final TextView descriptionText, final TextView titleText) {
        this.descriptionText = descriptionText;
        this.titleText = titleText;
    }

}
