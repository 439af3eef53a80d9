/*
 * Binds the saved-card payment fragment's layout into its fields and connects six clickable views
 * to the fragment's handler methods through debouncing click listeners. The constructor resolves
 * every view from one root in a fixed sequence and records the clickable ones in this object.
 * `unbind` later uses those records to detach the listeners after clearing the fragment's fields.
 * Construction must succeed in full before `unbind` is meaningful, and `unbind` is single-use: a
 * second call throws. The fragment and this binding share state only through the fragment's public
 * view fields, which are non-null from the end of the constructor until `unbind` runs.
 */
package com.telnedex.beymen.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelriren.masterpass.attributes.MasterPassEditText;

import com.google.android.material.textfield.TextInputLayout;
import com.telnedex.beymen.R;

public class FragmentMasterpassPayment_ViewBinding implements Unbinder {
    /**
     * Reference to the bound fragment. Null means the bindings were already cleared, which
     * `unbind` checks before doing anything else.
     */
    public FragmentMasterpassPayment target;

    /**
     * Each of the six `view*` fields stores a view that received a click listener. `unbind` needs
     * them because it clears the fragment's copies first, and four of the six views are never
     * assigned to a fragment field.
     */
    public View viewAgreementApproval;

    public View viewMakePayment;

    public View viewPreInfo;

    public View viewContract;

    public View viewPrivacyNotice;

    public View viewArrangeCards;

    /**
     * Every lookup below throws IllegalStateException with its quoted description if `source`
     * lacks the id or holds an incompatible view type. Lookups that come before the failing one
     * stay assigned on the fragment.
     */
    public FragmentMasterpassPayment_ViewBinding(final FragmentMasterpassPayment target, View source) {
        this.target = target;

        target.textInputLayoutCvv = Utils.findRequiredViewAsType(source, R.id.textInputLayoutCvv, "field 'textInputLayoutCvv'", TextInputLayout.class);
        // The field `cardCVC` is filled from `R.id.cvc` and cast to `MasterPassEditText`, so the
        // layout view with that id must be of that type or a subclass.
        target.cardCVC = Utils.findRequiredViewAsType(source, R.id.cvc, "field 'cardCVC'", MasterPassEditText.class);
        target.masterpassInstallmentSpinner = Utils.findRequiredViewAsType(source, R.id.masterpassInstallmentSpinner, "field 'masterpassInstallmentSpinner'", Spinner.class);
        target.mpCardsSpinner = Utils.findRequiredViewAsType(source, R.id.mpCardsSpinner, "field 'mpCardsSpinner'", Spinner.class);
        target.ll_installment = Utils.findRequiredViewAsType(source, R.id.ll_installment, "field 'll_installment'", LinearLayout.class);
        target.scrollViewCC = Utils.findRequiredViewAsType(source, R.id.scrollViewCC, "field 'scrollViewCC'", NestedScrollView.class);
        // The agreement checkbox is both a field and a click target, so it is looked up once, cast
        // for the field and kept for the listener.
        View view = Utils.findRequiredView(source, R.id.cbAgreementApproval, "field 'cbAgreementApproval' and method 'cbAgreementClicked'");
        target.cbAgreementApproval = Utils.castView(view, R.id.cbAgreementApproval, "field 'cbAgreementApproval'", CheckBox.class);
        this.viewAgreementApproval = view;
        // For a CheckBox, Android toggles the checked state before calling the click listener, so
        // `cbAgreementClicked` reads the new state when it runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.cbAgreementClicked();
            }
        });
        // The local `view` is reassigned for each clickable view, which is safe because each
        // listener reaches the fragment through the captured `target` rather than through `view`.
        view = Utils.findRequiredView(source, R.id.btnMakePayment, "field 'btnMakePayment' and method 'payBtnClicked'");
        target.btnMakePayment = Utils.castView(view, R.id.btnMakePayment, "field 'btnMakePayment'", Button.class);
        this.viewMakePayment = view;
        // The listener ignores a repeated click that arrives before it re-enables itself. A quick
        // double tap on the pay button therefore calls `payBtnClicked` once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // This `payBtnClicked` takes no argument, so the clicked view is not passed on.
                target.payBtnClicked();
            }
        });
        target.preInfo = Utils.findRequiredViewAsType(source, R.id.preInfo, "field 'preInfo'", TextView.class);
        target.rlCosmeticsWarningArea = Utils.findRequiredViewAsType(source, R.id.rlCosmeticsWarningArea, "field 'rlCosmeticsWarningArea'", RelativeLayout.class);
        target.tvCosmeticsWarningTitle = Utils.findRequiredViewAsType(source, R.id.tvCosmeticsWarningTitle, "field 'tvCosmeticsWarningTitle'", TextView.class);
        target.tvCosmeticsWarningMessage = Utils.findRequiredViewAsType(source, R.id.tvCosmeticsWarningMessage, "field 'tvCosmeticsWarningMessage'", TextView.class);
        target.rvOneCardPoint = Utils.findRequiredViewAsType(source, R.id.rvOneCardPoint, "field 'rvOneCardPoint'", RecyclerView.class);
        target.tvOneCardVIPInformation = Utils.findRequiredViewAsType(source, R.id.tvOneCardVIPInformation, "field 'tvOneCardVIPInformation'", TextView.class);
        target.rlOneCardInfo = Utils.findRequiredViewAsType(source, R.id.rlOneCardInfo, "field 'rlOneCardInfo'", RelativeLayout.class);
        target.tvOneCardInfoTitle = Utils.findRequiredViewAsType(source, R.id.tvOneCardInfoTitle, "field 'tvOneCardInfoTitle'", TextView.class);
        target.tvOneCardPointSaving = Utils.findRequiredViewAsType(source, R.id.tvOneCardPointSaving, "field 'tvOneCardPointSaving'", TextView.class);
        target.clSummaryContainer = Utils.findRequiredViewAsType(source, R.id.clSummaryContainer, "field 'clSummaryContainer'", ConstraintLayout.class);
        target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tvSummary, "field 'tvSummary'", TextView.class);
        target.bottomSheetLayout = Utils.findRequiredViewAsType(source, R.id.bottomSheetLayout, "field 'bottomSheetLayout'", LinearLayout.class);
        // The id and the field name differ: `R.id.clSummary` fills `bottomSheet`, so both sides
        // must change together.
        target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.clSummary, "field 'bottomSheet'", ConstraintLayout.class);
        target.rvOrderProducts = Utils.findRequiredViewAsType(source, R.id.rvOrderProducts, "field 'rvOrderProducts'", RecyclerView.class);
        // This lookup is cast to `ConstraintLayout`, so the layout element with this id must be a
        // ConstraintLayout or subclass despite the field's prefix.
        target.llStandardCargoInfoLayout = Utils.findRequiredViewAsType(source, R.id.llStandardCargoInfoLayout, "field 'llStandardCargoInfoLayout'", ConstraintLayout.class);
        target.tvTwentyFourHourCargoInfoDescription = Utils.findRequiredViewAsType(source, R.id.tvTwentyFourHourCargoInfoDescription, "field 'tvTwentyFourHourCargoInfoDescription'", TextView.class);
        target.tvStandardCargoInfoDescription = Utils.findRequiredViewAsType(source, R.id.tvStandardCargoInfoDescription, "field 'tvStandardCargoInfoDescription'", TextView.class);
        target.tvEditCart = Utils.findRequiredViewAsType(source, R.id.tvEditCart, "field 'tvEditCart'", TextView.class);
        target.rvPromotionProducts = Utils.findRequiredViewAsType(source, R.id.rvPromotionProducts, "field 'rvPromotionProducts'", RecyclerView.class);
        target.tvTitlePromotionProducts = Utils.findRequiredViewAsType(source, R.id.tvTitlePromotionProducts, "field 'tvTitlePromotionProducts'", TextView.class);
        target.tvTwentyFourHourCargoInfoTitle = Utils.findRequiredViewAsType(source, R.id.tvTwentyFourHourCargoInfoTitle, "field 'tvTwentyFourHourCargoInfoTitle'", TextView.class);
        target.tvTwentyFourHourCargoInfo = Utils.findRequiredViewAsType(source, R.id.tvTwentyFourHourCargoInfo, "field 'tvTwentyFourHourCargoInfo'", TextView.class);
        target.tvCartItemCount = Utils.findRequiredViewAsType(source, R.id.tvCartItemCount, "field 'tvCartItemCount'", TextView.class);
        target.llTwentyFourHourCargoInfoLayout = Utils.findRequiredViewAsType(source, R.id.llTwentyFourHourCargoInfoLayout, "field 'llTwentyFourHourCargoInfoLayout'", ConstraintLayout.class);
        // The info rows and the card arrangement button are bound only for clicks. They have no
        // fragment field and exist here only in the `view*` fields.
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
        // Last lookup of the constructor. If `btnArrangeCards` is missing, every earlier field and
        // listener is already in place on the fragment when the exception is thrown.
        view = Utils.findRequiredView(source, R.id.btnArrangeCards, "method 'arrangeCardsClicked'");
        this.viewArrangeCards = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.arrangeCardsClicked();
            }
        });
    }

    @Override
    public final void unbind() {
        // Captured in a local because `target` is cleared first. That clearing is what makes a
        // later call fail the null check.
        FragmentMasterpassPayment fragmentMasterpassPayment = this.target;
        if (fragmentMasterpassPayment == null) {
            // Reached when `unbind` runs a second time, or on a binding whose `target` was already
            // null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Fields are cleared in the same sequence as the constructor assigned them. The fragment
        // must not read these views after this point.
        fragmentMasterpassPayment.textInputLayoutCvv = null;
        fragmentMasterpassPayment.cardCVC = null;
        fragmentMasterpassPayment.masterpassInstallmentSpinner = null;
        fragmentMasterpassPayment.mpCardsSpinner = null;
        fragmentMasterpassPayment.ll_installment = null;
        fragmentMasterpassPayment.scrollViewCC = null;
        fragmentMasterpassPayment.cbAgreementApproval = null;
        fragmentMasterpassPayment.btnMakePayment = null;
        fragmentMasterpassPayment.preInfo = null;
        fragmentMasterpassPayment.rlCosmeticsWarningArea = null;
        fragmentMasterpassPayment.tvCosmeticsWarningTitle = null;
        fragmentMasterpassPayment.tvCosmeticsWarningMessage = null;
        fragmentMasterpassPayment.rvOneCardPoint = null;
        fragmentMasterpassPayment.tvOneCardVIPInformation = null;
        fragmentMasterpassPayment.rlOneCardInfo = null;
        fragmentMasterpassPayment.tvOneCardInfoTitle = null;
        fragmentMasterpassPayment.tvOneCardPointSaving = null;
        fragmentMasterpassPayment.clSummaryContainer = null;
        fragmentMasterpassPayment.tvSummary = null;
        fragmentMasterpassPayment.bottomSheetLayout = null;
        fragmentMasterpassPayment.bottomSheet = null;
        fragmentMasterpassPayment.rvOrderProducts = null;
        fragmentMasterpassPayment.llStandardCargoInfoLayout = null;
        fragmentMasterpassPayment.tvTwentyFourHourCargoInfoDescription = null;
        fragmentMasterpassPayment.tvStandardCargoInfoDescription = null;
        fragmentMasterpassPayment.tvEditCart = null;
        fragmentMasterpassPayment.rvPromotionProducts = null;
        fragmentMasterpassPayment.tvTitlePromotionProducts = null;
        fragmentMasterpassPayment.tvTwentyFourHourCargoInfoTitle = null;
        fragmentMasterpassPayment.tvTwentyFourHourCargoInfo = null;
        fragmentMasterpassPayment.tvCartItemCount = null;
        fragmentMasterpassPayment.llTwentyFourHourCargoInfoLayout = null;
        // The anonymous listeners hold the fragment. Detaching them before dropping each stored
        // view keeps the views from referencing the fragment after `unbind`.
        this.viewAgreementApproval.setOnClickListener(null);
        this.viewAgreementApproval = null;
        this.viewMakePayment.setOnClickListener(null);
        this.viewMakePayment = null;
        this.viewPreInfo.setOnClickListener(null);
        this.viewPreInfo = null;
        this.viewContract.setOnClickListener(null);
        this.viewContract = null;
        this.viewPrivacyNotice.setOnClickListener(null);
        this.viewPrivacyNotice = null;
        // Clearing the last stored view leaves every binding field null, so this object no longer
        // holds any view or the fragment.
        this.viewArrangeCards.setOnClickListener(null);
        this.viewArrangeCards = null;
    }
}
