/*
 * Binds the views of FragmentEditMasterpassCards for ButterKnife. The constructor looks up each id
 * in the inflated source view and assigns the result to the matching field of target. It also
 * attaches a listener that routes add-card taps to btnClicked. unbind reverses this by clearing
 * the fields and the listener, and may be called only once per binding.
 */
package com.telnedex.beymen.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnedex.beymen.R;

public class FragmentEditMasterpassCards_ViewBinding implements Unbinder {
    public FragmentEditMasterpassCards target;

    /**
     * Kept so that unbind can remove the click listener set on it.
     */
    public View btnAddNewCardView;

    @UiThread
    public FragmentEditMasterpassCards_ViewBinding(final FragmentEditMasterpassCards target, View source) {
        this.target = target;

        // Required lookups throw IllegalStateException naming the field when the id is missing or
        // the view has another type.
        target.rvEditCards = Utils.findRequiredViewAsType(source, R.id.rvEditCards, "field 'rvEditCards'", RecyclerView.class);
        target.rvOrderProducts = Utils.findRequiredViewAsType(source, R.id.rvOrderProducts, "field 'rvOrderProducts'", RecyclerView.class);
        target.rvPromotionProducts = Utils.findRequiredViewAsType(source, R.id.rvPromotionProducts, "field 'rvPromotionProducts'", RecyclerView.class);
        target.tvTitlePromotionProducts = Utils.findRequiredViewAsType(source, R.id.tvTitlePromotionProducts, "field 'tvTitlePromotionProducts'", TextView.class);
        target.tvTwentyFourHourCargoInfoTitle = Utils.findRequiredViewAsType(source, R.id.tvTwentyFourHourCargoInfoTitle, "field 'tvTwentyFourHourCargoInfoTitle'", TextView.class);
        // Optional lookup: returns null when the id is absent instead of throwing.
        target.tvTwentyFourHourCargoInfo = Utils.findOptionalViewAsType(source, R.id.tvTwentyFourHourCargoInfo, "field 'tvTwentyFourHourCargoInfo'", TextView.class);
        target.tvCartItemCount = Utils.findRequiredViewAsType(source, R.id.tvCartItemCount, "field 'tvCartItemCount'", TextView.class);
        target.llStandardCargoInfoLayout = Utils.findRequiredViewAsType(source, R.id.llStandardCargoInfoLayout, "field 'llStandardCargoInfoLayout'", ConstraintLayout.class);
        target.tvTwentyFourHourCargoInfoDescription = Utils.findRequiredViewAsType(source, R.id.tvTwentyFourHourCargoInfoDescription, "field 'tvTwentyFourHourCargoInfoDescription'", TextView.class);
        target.tvStandardCargoInfoDescription = Utils.findRequiredViewAsType(source, R.id.tvStandardCargoInfoDescription, "field 'tvStandardCargoInfoDescription'", TextView.class);
        target.llTwentyFourHourCargoInfoLayout = Utils.findRequiredViewAsType(source, R.id.llTwentyFourHourCargoInfoLayout, "field 'llTwentyFourHourCargoInfoLayout'", ConstraintLayout.class);
        target.tvEditCart = Utils.findRequiredViewAsType(source, R.id.tvEditCart, "field 'tvEditCart'", TextView.class);
        View view;
        // The description string names the bound method and appears in the error message if the
        // button is missing.
        this.btnAddNewCardView = view = Utils.findRequiredView(source, R.id.btnAddNewCard, "method 'btnClicked'");
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap does not start two fragment transactions.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentEditMasterpassCards target = this.target;
        // A second call finds target null and throws, so the fields are never cleared twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so the binding no longer refers to the fragment.
        this.target = null;

        target.rvEditCards = null;
        target.rvOrderProducts = null;
        target.rvPromotionProducts = null;
        target.tvTitlePromotionProducts = null;
        target.tvTwentyFourHourCargoInfoTitle = null;
        target.tvTwentyFourHourCargoInfo = null;
        target.tvCartItemCount = null;
        target.llStandardCargoInfoLayout = null;
        target.tvTwentyFourHourCargoInfoDescription = null;
        target.tvStandardCargoInfoDescription = null;
        target.llTwentyFourHourCargoInfoLayout = null;
        target.tvEditCart = null;

        // Removes the listener so the button no longer holds a reference to target.
        btnAddNewCardView.setOnClickListener(null);
        this.btnAddNewCardView = null;
    }
}
