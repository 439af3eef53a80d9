/*
 * Looks up a text input and a submit button under a root view and wraps them in a holder with
 * final fields. bind is the only place that checks the views exist, and getRoot returns the root
 * typed as RelativeLayout.
 */
package com.telnedex.beymen.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.beymen.R;

/**
 * View binding for fragment_coupon_code: the code input and its submit button.
 */
public final class FragmentCouponCodeBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final EditText codeInput;
    public final Button submitButton;

    public FragmentCouponCodeBinding(final RelativeLayout rootView, final EditText codeInput, final Button submitButton) {
        this.rootView = rootView;
        this.codeInput = codeInput;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCouponCodeBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so that, on failure, it names the view that was
        // missing; for example, if codeInput is found but submitButton is not, the message names
        // submitButton.
        int id = R.id.codeInput;
        EditText codeInput = ViewBindings.findChildViewById(rootView, id);
        if (codeInput != null) {
            id = R.id.submitButton;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton != null) {
                return new FragmentCouponCodeBinding((RelativeLayout) rootView, codeInput, submitButton);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
