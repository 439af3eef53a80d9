/*
 * Binds the payment fragment's layout views into the fragment's fields and routes clicks on four
 * views to its handler methods, in the style of ButterKnife's generated bindings. The constructor
 * does all the lookups against a single inflated root and attaches debouncing click listeners.
 * Each of those listeners captures the fragment. `unbind` reverses the work, clearing the
 * fragment's view fields and the listeners. It must be called only once per binding and only after
 * the constructor has finished.
 */
package com.telnedex.beymen.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnedex.beymen.R;

public class FragmentGarantiPay_ViewBinding implements Unbinder {
    /**
     * Holds the fragment between construction and `unbind`. A null value means the binding has
     * already been cleared, and `unbind` relies on that to refuse a second call.
     */
    public FragmentGarantiPay target;

    /**
     * The clickable views are kept here, not read back from the fragment, for two reasons.
     * `unbind` nulls the fragment's fields before it detaches the listeners, and the three info
     * rows have no fragment field at all.
     */
    public View viewMakePayment;

    public View viewPreInfo;

    public View viewContract;

    public View viewPrivacyNotice;

    /**
     * `source` must contain every id looked up below with a compatible view type. Otherwise the
     * `Utils` call throws IllegalStateException with the quoted description text, and the fragment
     * is left partly bound.
     */
    public FragmentGarantiPay_ViewBinding(final FragmentGarantiPay target, View source) {
        this.target = target;

        target.cbAgreementApproval = Utils.findRequiredViewAsType(source, R.id.cbAgreementApproval, "field 'cbAgreementApproval'", CheckBox.class);
        // The payment button is looked up once and then used both for the field and for the
        // listener, so its description names the field and the handler.
        View view = Utils.findRequiredView(source, R.id.btnMakePayment, "field 'btnMakePayment' and method 'payBtnClicked'");
        target.btnMakePayment = Utils.castView(view, R.id.btnMakePayment, "field 'btnMakePayment'", Button.class);
        this.viewMakePayment = view;
        // A debouncing listener drops a second click that arrives before it re-enables itself, so
        // a fast double tap on the pay button reaches `payBtnClicked` once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Unlike the other handlers here, `payBtnClicked` receives the clicked view.
                target.payBtnClicked(clickedView);
            }
        });
        target.preInfo = Utils.findRequiredViewAsType(source, R.id.preInfo, "field 'preInfo'", TextView.class);
        target.rvOneCardPoint = Utils.findRequiredViewAsType(source, R.id.rvOneCardPoint, "field 'rvOneCardPoint'", RecyclerView.class);
        target.tvOneCardVIPInformation = Utils.findRequiredViewAsType(source, R.id.tvOneCardVIPInformation, "field 'tvOneCardVIPInformation'", TextView.class);
        target.rlOneCardInfo = Utils.findRequiredViewAsType(source, R.id.rlOneCardInfo, "field 'rlOneCardInfo'", RelativeLayout.class);
        target.tvOneCardInfoTitle = Utils.findRequiredViewAsType(source, R.id.tvOneCardInfoTitle, "field 'tvOneCardInfoTitle'", TextView.class);
        target.tvOneCardPointSaving = Utils.findRequiredViewAsType(source, R.id.tvOneCardPointSaving, "field 'tvOneCardPointSaving'", TextView.class);
        target.clSummaryContainer = Utils.findRequiredViewAsType(source, R.id.clSummaryContainer, "field 'clSummaryContainer'", ConstraintLayout.class);
        target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tvSummary, "field 'tvSummary'", TextView.class);
        target.rvOrderProducts = Utils.findRequiredViewAsType(source, R.id.rvOrderProducts, "field 'rvOrderProducts'", RecyclerView.class);
        target.rvPromotionProducts = Utils.findRequiredViewAsType(source, R.id.rvPromotionProducts, "field 'rvPromotionProducts'", RecyclerView.class);
        target.tvTitlePromotionProducts = Utils.findRequiredViewAsType(source, R.id.tvTitlePromotionProducts, "field 'tvTitlePromotionProducts'", TextView.class);
        target.tvTwentyFourHourCargoInfoTitle = Utils.findRequiredViewAsType(source, R.id.tvTwentyFourHourCargoInfoTitle, "field 'tvTwentyFourHourCargoInfoTitle'", TextView.class);
        target.tvTwentyFourHourCargoInfo = Utils.findRequiredViewAsType(source, R.id.tvTwentyFourHourCargoInfo, "field 'tvTwentyFourHourCargoInfo'", TextView.class);
        target.tvCartItemCount = Utils.findRequiredViewAsType(source, R.id.tvCartItemCount, "field 'tvCartItemCount'", TextView.class);
        target.llTwentyFourHourCargoInfoLayout = Utils.findRequiredViewAsType(source, R.id.llTwentyFourHourCargoInfoLayout, "field 'llTwentyFourHourCargoInfoLayout'", ConstraintLayout.class);
        target.llStandardCargoInfoLayout = Utils.findRequiredViewAsType(source, R.id.llStandardCargoInfoLayout, "field 'llStandardCargoInfoLayout'", ConstraintLayout.class);
        target.tvTwentyFourHourCargoInfoDescription = Utils.findRequiredViewAsType(source, R.id.tvTwentyFourHourCargoInfoDescription, "field 'tvTwentyFourHourCargoInfoDescription'", TextView.class);
        target.tvStandardCargoInfoDescription = Utils.findRequiredViewAsType(source, R.id.tvStandardCargoInfoDescription, "field 'tvStandardCargoInfoDescription'", TextView.class);
        target.tvEditCart = Utils.findRequiredViewAsType(source, R.id.tvEditCart, "field 'tvEditCart'", TextView.class);
        target.bottomSheetLayout = Utils.findRequiredViewAsType(source, R.id.bottomSheetLayout, "field 'bottomSheetLayout'", LinearLayout.class);
        // The field name differs from the id: `bottomSheet` is filled from `R.id.clSummary`, so
        // renaming either side means changing this lookup.
        target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.clSummary, "field 'bottomSheet'", ConstraintLayout.class);
        // The three info rows are only click targets. Their lookups have no field and reuse the
        // local `view`, and each one is also stored in a binding field so its listener can be
        // removed later.
        view = Utils.findRequiredView(source, R.id.rlPreInfo, "method 'preInfoClicked'");
        this.viewPreInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.preInfoClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.rlContract, "method 'contactClicked'");
        this.viewContract = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.contactClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.rlPrivacyNotice, "method 'privacyNoticeClicked'");
        this.viewPrivacyNotice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.privacyNoticeClicked();
            }
        });
    }

    @Override
    public final void unbind() {
        // The fragment is copied to a local because `this.target` is nulled before the fragment's
        // fields are cleared.
        FragmentGarantiPay fragmentGarantiPay = this.target;
        if (fragmentGarantiPay == null) {
            // A second `unbind` call lands here, because the first call left `target` null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling each view field drops the fragment's references to the old view tree, so no view
        // outlives a destroyed layout through these fields.
        fragmentGarantiPay.cbAgreementApproval = null;
        fragmentGarantiPay.btnMakePayment = null;
        fragmentGarantiPay.preInfo = null;
        fragmentGarantiPay.rvOneCardPoint = null;
        fragmentGarantiPay.tvOneCardVIPInformation = null;
        fragmentGarantiPay.rlOneCardInfo = null;
        fragmentGarantiPay.tvOneCardInfoTitle = null;
        fragmentGarantiPay.tvOneCardPointSaving = null;
        fragmentGarantiPay.clSummaryContainer = null;
        fragmentGarantiPay.tvSummary = null;
        fragmentGarantiPay.rvOrderProducts = null;
        fragmentGarantiPay.rvPromotionProducts = null;
        fragmentGarantiPay.tvTitlePromotionProducts = null;
        fragmentGarantiPay.tvTwentyFourHourCargoInfoTitle = null;
        fragmentGarantiPay.tvTwentyFourHourCargoInfo = null;
        fragmentGarantiPay.tvCartItemCount = null;
        fragmentGarantiPay.llTwentyFourHourCargoInfoLayout = null;
        fragmentGarantiPay.llStandardCargoInfoLayout = null;
        fragmentGarantiPay.tvTwentyFourHourCargoInfoDescription = null;
        fragmentGarantiPay.tvStandardCargoInfoDescription = null;
        fragmentGarantiPay.tvEditCart = null;
        fragmentGarantiPay.bottomSheetLayout = null;
        fragmentGarantiPay.bottomSheet = null;
        // Each anonymous listener captures the fragment. Setting the listener to null breaks the
        // link from each view back to the fragment before the binding drops its own reference to
        // the view.
        this.viewMakePayment.setOnClickListener(null);
        this.viewMakePayment = null;
        this.viewPreInfo.setOnClickListener(null);
        this.viewPreInfo = null;
        this.viewContract.setOnClickListener(null);
        this.viewContract = null;
        this.viewPrivacyNotice.setOnClickListener(null);
        this.viewPrivacyNotice = null;
    }
}
