/*
 * Connects the credit-card payment fragment's view fields to the views of an inflated layout, and
 * later releases them. The constructor looks up each view by its resource id inside the given root
 * view, casts it to the field's declared type and stores it directly into the fragment, so the
 * fragment can use every field as soon as the constructor returns. The binding keeps a reference
 * to the fragment until unbind() clears it and sets each of those fields back to null. The order
 * of calls is: construct once, then unbind at most once. Any field added here must appear both in
 * the constructor and in unbind().
 */
package com.telnedex.beymen.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telnedex.beymen.R;

/**
 * Implementing Unbinder lets a holder release these bindings through unbind() without knowing this
 * concrete class.
 */
public class FragmentCreditCardPayment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which uses null here as its marker that the
   * bindings were already cleared.
   */
  public FragmentCreditCardPayment target;

  /**
   * source must be the root view whose subtree contains every id below. Each assignment overwrites
   * the fragment's existing field value, so any earlier view reference is replaced.
   */
  public FragmentCreditCardPayment_ViewBinding(FragmentCreditCardPayment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception whose message includes the quoted description
    // when no view has this id or the view is not of the given class. For example, a layout
    // without nameOnCardET stops the constructor here, and every field below keeps its old value.
    target.nameOnCardET = Utils.findRequiredViewAsType(source, R.id.nameOnCardET, "field 'nameOnCardET'", TextInputEditText.class);
    target.expireDateET = Utils.findRequiredViewAsType(source, R.id.expireDateET, "field 'expireDateET'", EditText.class);
    // Both spinners are required, so the layout must contain both ids even if only one is shown at
    // a time.
    target.creditCardTaksitSpinner = Utils.findRequiredViewAsType(source, R.id.creditCardTaksitSpinner, "field 'creditCardTaksitSpinner'", Spinner.class);
    target.ykbTaksitSpinner = Utils.findRequiredViewAsType(source, R.id.ykbTaksitSpinner, "field 'ykbTaksitSpinner'", Spinner.class);
    target.rlPreInfo = Utils.findRequiredViewAsType(source, R.id.rlPreInfo, "field 'rlPreInfo'", RelativeLayout.class);
    target.rlContract = Utils.findRequiredViewAsType(source, R.id.rlContract, "field 'rlContract'", RelativeLayout.class);
    target.rlPrivacyNotice = Utils.findRequiredViewAsType(source, R.id.rlPrivacyNotice, "field 'rlPrivacyNotice'", RelativeLayout.class);
    target.btnPay = Utils.findRequiredViewAsType(source, R.id.btnPay, "field 'btnPay'", Button.class);
    target.cbAgreementApproval = Utils.findRequiredViewAsType(source, R.id.cbAgreementApproval, "field 'cbAgreementApproval'", CheckBox.class);
    // The field cbMasterPassAddCard is filled from the view with id cbMasterPassCardName, not from
    // an id that matches the field's name. Renaming either the id or the field means editing this
    // line and the matching line in unbind().
    target.cbMasterPassAddCard = Utils.findRequiredViewAsType(source, R.id.cbMasterPassCardName, "field 'cbMasterPassAddCard'", CheckBox.class);
    target.textInputLayoutNameOnCard = Utils.findRequiredViewAsType(source, R.id.textInputLayoutNameOnCard, "field 'textInputLayoutNameOnCard'", TextInputLayout.class);
    target.textInputLayoutCardNo = Utils.findRequiredViewAsType(source, R.id.textInputLayoutCardNo, "field 'textInputLayoutCardNo'", TextInputLayout.class);
    target.textInputLayoutExpireDate = Utils.findRequiredViewAsType(source, R.id.textInputLayoutExpireDate, "field 'textInputLayoutExpireDate'", TextInputLayout.class);
    target.textInputLayoutCvv = Utils.findRequiredViewAsType(source, R.id.textInputLayoutCvv, "field 'textInputLayoutCvv'", TextInputLayout.class);
    target.etMasterPassCardName = Utils.findRequiredViewAsType(source, R.id.etMasterPassCardName, "field 'etMasterPassCardName'", EditText.class);
    target.tvMasterPassCardName = Utils.findRequiredViewAsType(source, R.id.tvMasterPassCardName, "field 'tvMasterPassCardName'", TextView.class);
    target.llMasterPassAddCard = Utils.findRequiredViewAsType(source, R.id.llMasterPassAddCard, "field 'llMasterPassAddCard'", LinearLayout.class);
    target.ll_installment = Utils.findRequiredViewAsType(source, R.id.ll_installment, "field 'll_installment'", LinearLayout.class);
    target.ll_extra_installment = Utils.findRequiredViewAsType(source, R.id.ll_extra_installment, "field 'll_extra_installment'", LinearLayout.class);
    target.scrollViewCC = Utils.findRequiredViewAsType(source, R.id.scrollViewCC, "field 'scrollViewCC'", NestedScrollView.class);
    target.llGarantiExtraInstallment = Utils.findRequiredViewAsType(source, R.id.llGarantiExtraInstallment, "field 'llGarantiExtraInstallment'", LinearLayout.class);
    target.tvGarantiExtraInstallment = Utils.findRequiredViewAsType(source, R.id.tvGarantiExtraInstallment, "field 'tvGarantiExtraInstallment'", TextView.class);
    target.preInfo = Utils.findRequiredViewAsType(source, R.id.preInfo, "field 'preInfo'", TextView.class);
    target.rlCosmeticsWarningArea = Utils.findRequiredViewAsType(source, R.id.rlCosmeticsWarningArea, "field 'rlCosmeticsWarningArea'", RelativeLayout.class);
    target.tvCosmeticsWarningTitle = Utils.findRequiredViewAsType(source, R.id.tvCosmeticsWarningTitle, "field 'tvCosmeticsWarningTitle'", TextView.class);
    target.tvCosmeticsWarningMessage = Utils.findRequiredViewAsType(source, R.id.tvCosmeticsWarningMessage, "field 'tvCosmeticsWarningMessage'", TextView.class);
    // The cast here is LinearLayout, so the view with id rvMasterPassAddCard must be a
    // LinearLayout or a subclass of it for the lookup to succeed.
    target.rvMasterPassAddCard = Utils.findRequiredViewAsType(source, R.id.rvMasterPassAddCard, "field 'rvMasterPassAddCard'", LinearLayout.class);
    target.rvOneCardPoint = Utils.findRequiredViewAsType(source, R.id.rvOneCardPoint, "field 'rvOneCardPoint'", RecyclerView.class);
    target.tvOneCardVIPInformation = Utils.findRequiredViewAsType(source, R.id.tvOneCardVIPInformation, "field 'tvOneCardVIPInformation'", TextView.class);
    target.rlOneCardInfo = Utils.findRequiredViewAsType(source, R.id.rlOneCardInfo, "field 'rlOneCardInfo'", RelativeLayout.class);
    target.tvOneCardInfoTitle = Utils.findRequiredViewAsType(source, R.id.tvOneCardInfoTitle, "field 'tvOneCardInfoTitle'", TextView.class);
    target.tvOneCardPointSaving = Utils.findRequiredViewAsType(source, R.id.tvOneCardPointSaving, "field 'tvOneCardPointSaving'", TextView.class);
    target.rvOrderProducts = Utils.findRequiredViewAsType(source, R.id.rvOrderProducts, "field 'rvOrderProducts'", RecyclerView.class);
    target.rvPromotionProducts = Utils.findRequiredViewAsType(source, R.id.rvPromotionProducts, "field 'rvPromotionProducts'", RecyclerView.class);
    target.tvTitlePromotionProducts = Utils.findRequiredViewAsType(source, R.id.tvTitlePromotionProducts, "field 'tvTitlePromotionProducts'", TextView.class);
    target.tvTwentyFourHourCargoInfoTitle = Utils.findRequiredViewAsType(source, R.id.tvTwentyFourHourCargoInfoTitle, "field 'tvTwentyFourHourCargoInfoTitle'", TextView.class);
    target.tvTwentyFourHourCargoInfo = Utils.findRequiredViewAsType(source, R.id.tvTwentyFourHourCargoInfo, "field 'tvTwentyFourHourCargoInfo'", TextView.class);
    target.tvCartItemCount = Utils.findRequiredViewAsType(source, R.id.tvCartItemCount, "field 'tvCartItemCount'", TextView.class);
    // Despite the ll prefix, these two containers are cast to ConstraintLayout, so the layout must
    // declare them as ConstraintLayout views.
    target.llTwentyFourHourCargoInfoLayout = Utils.findRequiredViewAsType(source, R.id.llTwentyFourHourCargoInfoLayout, "field 'llTwentyFourHourCargoInfoLayout'", ConstraintLayout.class);
    target.llStandardCargoInfoLayout = Utils.findRequiredViewAsType(source, R.id.llStandardCargoInfoLayout, "field 'llStandardCargoInfoLayout'", ConstraintLayout.class);
    target.tvTwentyFourHourCargoInfoDescription = Utils.findRequiredViewAsType(source, R.id.tvTwentyFourHourCargoInfoDescription, "field 'tvTwentyFourHourCargoInfoDescription'", TextView.class);
    target.tvStandardCargoInfoDescription = Utils.findRequiredViewAsType(source, R.id.tvStandardCargoInfoDescription, "field 'tvStandardCargoInfoDescription'", TextView.class);
    target.tvEditCart = Utils.findRequiredViewAsType(source, R.id.tvEditCart, "field 'tvEditCart'", TextView.class);
    // clSummaryContainer and bottomSheet come from two different ids (clSummaryContainer and
    // clSummary), so they are separate views.
    target.clSummaryContainer = Utils.findRequiredViewAsType(source, R.id.clSummaryContainer, "field 'clSummaryContainer'", ConstraintLayout.class);
    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tvSummary, "field 'tvSummary'", TextView.class);
    target.bottomSheetLayout = Utils.findRequiredViewAsType(source, R.id.bottomSheetLayout, "field 'bottomSheetLayout'", LinearLayout.class);
    // The field bottomSheet is filled from the view with id clSummary. It is the last lookup, so
    // it is only set if every earlier lookup succeeded.
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.clSummary, "field 'bottomSheet'", ConstraintLayout.class);
  }

  /**
   * The method is final, so a subclass cannot change how the bindings are cleared.
   */
  @Override
  public final void unbind() {
    // Copies the reference into a local first, so the field can be cleared before the fragment's
    // own fields are reset through the local.
    FragmentCreditCardPayment target = this.target;
    // A second call finds the field already null and throws. For example, calling unbind() twice
    // throws on the second call and touches nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marks this binding as spent and drops its hold on the fragment. Any later unbind() call
    // takes the throwing branch above.
    this.target = null;

    // From here on, fragment code that reads any of these fields sees null, so it must not use
    // them after unbind() without rebinding. Each assignment is independent, so the order of these
    // lines does not matter.
    target.nameOnCardET = null;
    target.expireDateET = null;
    target.creditCardTaksitSpinner = null;
    target.ykbTaksitSpinner = null;
    target.rlPreInfo = null;
    target.rlContract = null;
    target.rlPrivacyNotice = null;
    target.btnPay = null;
    target.cbAgreementApproval = null;
    target.cbMasterPassAddCard = null;
    target.textInputLayoutNameOnCard = null;
    target.textInputLayoutCardNo = null;
    target.textInputLayoutExpireDate = null;
    target.textInputLayoutCvv = null;
    target.etMasterPassCardName = null;
    target.tvMasterPassCardName = null;
    target.llMasterPassAddCard = null;
    target.ll_installment = null;
    target.ll_extra_installment = null;
    target.scrollViewCC = null;
    target.llGarantiExtraInstallment = null;
    target.tvGarantiExtraInstallment = null;
    target.preInfo = null;
    target.rlCosmeticsWarningArea = null;
    target.tvCosmeticsWarningTitle = null;
    target.tvCosmeticsWarningMessage = null;
    target.rvMasterPassAddCard = null;
    target.rvOneCardPoint = null;
    target.tvOneCardVIPInformation = null;
    target.rlOneCardInfo = null;
    target.tvOneCardInfoTitle = null;
    target.tvOneCardPointSaving = null;
    target.rvOrderProducts = null;
    target.rvPromotionProducts = null;
    target.tvTitlePromotionProducts = null;
    target.tvTwentyFourHourCargoInfoTitle = null;
    target.tvTwentyFourHourCargoInfo = null;
    target.tvCartItemCount = null;
    target.llTwentyFourHourCargoInfoLayout = null;
    target.llStandardCargoInfoLayout = null;
    target.tvTwentyFourHourCargoInfoDescription = null;
    target.tvStandardCargoInfoDescription = null;
    target.tvEditCart = null;
    target.clSummaryContainer = null;
    target.tvSummary = null;
    target.bottomSheetLayout = null;
    // Every field assigned in the constructor is reset in this list. A field added to the
    // constructor but left out here would keep its view reference after unbind().
    target.bottomSheet = null;
  }
}
