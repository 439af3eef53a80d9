/*
 * Creates a fragment that holds cart totals, discounts and a coupon flag in its arguments. Its
 * lifecycle methods only call through to the superclass.
 */
package com.telnedex.beymen.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.HashMap;

@Instrumented
public class CardTotalsFragment extends Fragment {

    public static final String TAG = "cartTotals";

    private final static String ARG_TOTALS = "totals";
    private final static String ARG_DISCOUNTS = "discounts";
    private final static String ARG_SHOW_COUPONS = "showCoupons";

    /**
     * The public no-argument constructor lets the framework recreate the fragment, so data comes
     * in through the arguments instead.
     */
    public CardTotalsFragment() {

    }

    /**
     * HashMap is Serializable, so both maps fit in the bundle. Arguments survive recreation, which
     * fields set in a constructor would not.
     */
    public static CardTotalsFragment newInstance(HashMap<String, String> totals, HashMap<String, String> discounts, boolean showCoupons) {
        CardTotalsFragment fragment = new CardTotalsFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_TOTALS, totals);
        args.putSerializable(ARG_DISCOUNTS, discounts);
        args.putBoolean(ARG_SHOW_COUPONS, showCoupons);
        fragment.setArguments(args);
        return fragment;
    }

    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
