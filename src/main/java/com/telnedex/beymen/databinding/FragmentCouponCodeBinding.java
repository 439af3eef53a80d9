package com.telnedex.beymen.databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

/**
 * Holds the views of the coupon code layout. This class does not extend ViewDataBinding and has no
 * rebind logic.
 */
public final class FragmentCouponCodeBinding {

    public final EditText codeInput;
    public final Button submitButton;
    /**
     * rootView is accepted but not stored, so callers cannot get the root back from this object.
     */
    public FragmentCouponCodeBinding(final RelativeLayout rootView, final EditText codeInput, final Button submitButton) {
        this.codeInput = codeInput;
        this.submitButton = submitButton;
    }

}
