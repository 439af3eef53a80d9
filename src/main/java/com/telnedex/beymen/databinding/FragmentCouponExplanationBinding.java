/*
 * Looks up the coupon explanation text and the maximum discount message under a root view and
 * keeps them with that root typed as FrameLayout. bind checks the two views in order and fails on
 * the first one that is absent, so a binding returned by bind holds both.
 */
package com.telnedex.beymen.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.beymen.R;

/**
 * View binding for fragment_coupon_explanation: the explanation text and the max discount message.
 */
public final class FragmentCouponExplanationBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final TextView tvCouponExplanation;
    public final TextView tvMaxDiscountMessage;

    /**
     * The parameter order is the explanation first, then the max discount message.
     */
    public FragmentCouponExplanationBinding(final FrameLayout rootView, final TextView tvCouponExplanation, final TextView tvMaxDiscountMessage) {
        this.rootView = rootView;
        this.tvCouponExplanation = tvCouponExplanation;
        this.tvMaxDiscountMessage = tvMaxDiscountMessage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCouponExplanationBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress: if tvCouponExplanation is missing, the exception names
        // it and tvMaxDiscountMessage is never looked up.
        int id = R.id.tvCouponExplanation;
        TextView tvCouponExplanation = ViewBindings.findChildViewById(rootView, id);
        if (tvCouponExplanation != null) {
            id = R.id.tvMaxDiscountMessage;
            TextView tvMaxDiscountMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMaxDiscountMessage != null) {
                // The root must be a FrameLayout; any other root type throws ClassCastException
                // here even when both children were found.
                return new FragmentCouponExplanationBinding((FrameLayout) rootView, tvCouponExplanation, tvMaxDiscountMessage);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
