/*
 * Inflates fragment_credit_card_contactless and exposes twenty-six of its child views as final
 * public fields. Creation always flows through bind: the one-argument inflate passes no parent,
 * the three-argument one inflates without attaching, optionally adds the result to the parent,
 * then calls bind. bind casts the root to LinearLayout and resolves each field by id in
 * constructor argument order, so adding a field means changing the field list, the constructor and
 * bind together. The binding attaches no listeners or adapters; all behaviour comes from the code
 * holding it.
 */
package com.example.contactlesspaymentapp.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import com.google.android.material.textfield.TextInputLayout;
import pelriren.masterpass.attributes.MasterPassEditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.example.contactlesspaymentapp.R;
import android.view.View;

/**
 * View binding for fragment_credit_card_contactless.
 */
public final class FragmentCreditCardContactlessBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which returns it typed as a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Several TextInputLayout fields sit beside input fields in this list; a TextInputLayout carries
   * hint and error text, while the characters typed are read from the EditText-type fields.
   */
  @NonNull
  public final TextInputLayout TILnumber;

  /**
   * Declared as the library's MasterPassEditText rather than EditText, so the layout must place
   * that widget class, or a subclass, at this id for bind's cast to succeed.
   */
  @NonNull
  public final MasterPassEditText ETCardNumber;

  @NonNull
  public final TextInputLayout TILNameOnCardET;

  @NonNull
  public final EditText ETNameOnCard;

  @NonNull
  public final TextInputLayout TILexpireDateET;

  @NonNull
  public final EditText expireDateET;

  @NonNull
  public final TextInputLayout TILCvc;

  @NonNull
  public final MasterPassEditText ETCvc;

  /**
   * Typed View, not a layout class, so it can be shown, hidden or clicked without a cast.
   */
  @NonNull
  public final View CLInstallmentSpinner;

  /**
   * A Spinner, so the chosen entry is read through its adapter and selection rather than as text.
   */
  @NonNull
  public final Spinner SPCreditCardTaksitSpinner;

  @NonNull
  public final View CLGarantiPayExtraInstallment;

  @NonNull
  public final View CLMasterPassAddCard;

  @NonNull
  public final SwitchCompat SWMasterPassCardName;

  @NonNull
  public final TextView TWMasterPassCardName;

  @NonNull
  public final Button BTNRegisterMasterpass;

  @NonNull
  public final View cardViewInvoiceInfo;

  @NonNull
  public final View rlPreInfo;

  @NonNull
  public final View rlContract;

  @NonNull
  public final View rlPrivacyNotice;

  @NonNull
  public final CheckBox cbAgreementApproval;

  @NonNull
  public final Button BTNMakePayment;

  @NonNull
  public final View CLInstallmentExtraSpinner;

  @NonNull
  public final EditText ETMasterPassCardName;

  @NonNull
  public final Spinner SPAdditionalTaksitSpinner;

  @NonNull
  public final TextInputLayout TILMasterPassCardName;

  @NonNull
  public final TextView TWGarantiPayExtraInstallmentText;

  /**
   * Private, so instances come only from bind; each argument is stored once into a final field and
   * never reassigned.
   */
  private FragmentCreditCardContactlessBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout TILnumber, @NonNull MasterPassEditText ETCardNumber, @NonNull TextInputLayout TILNameOnCardET, @NonNull EditText ETNameOnCard, @NonNull TextInputLayout TILexpireDateET, @NonNull EditText expireDateET, @NonNull TextInputLayout TILCvc, @NonNull MasterPassEditText ETCvc, @NonNull View CLInstallmentSpinner, @NonNull Spinner SPCreditCardTaksitSpinner, @NonNull View CLGarantiPayExtraInstallment, @NonNull View CLMasterPassAddCard, @NonNull SwitchCompat SWMasterPassCardName, @NonNull TextView TWMasterPassCardName, @NonNull Button BTNRegisterMasterpass, @NonNull View cardViewInvoiceInfo, @NonNull View rlPreInfo, @NonNull View rlContract, @NonNull View rlPrivacyNotice, @NonNull CheckBox cbAgreementApproval, @NonNull Button BTNMakePayment, @NonNull View CLInstallmentExtraSpinner, @NonNull EditText ETMasterPassCardName, @NonNull Spinner SPAdditionalTaksitSpinner, @NonNull TextInputLayout TILMasterPassCardName, @NonNull TextView TWGarantiPayExtraInstallmentText) {
    this.rootView = rootView;
    this.TILnumber = TILnumber;
    this.ETCardNumber = ETCardNumber;
    this.TILNameOnCardET = TILNameOnCardET;
    this.ETNameOnCard = ETNameOnCard;
    this.TILexpireDateET = TILexpireDateET;
    this.expireDateET = expireDateET;
    this.TILCvc = TILCvc;
    this.ETCvc = ETCvc;
    this.CLInstallmentSpinner = CLInstallmentSpinner;
    this.SPCreditCardTaksitSpinner = SPCreditCardTaksitSpinner;
    this.CLGarantiPayExtraInstallment = CLGarantiPayExtraInstallment;
    this.CLMasterPassAddCard = CLMasterPassAddCard;
    this.SWMasterPassCardName = SWMasterPassCardName;
    this.TWMasterPassCardName = TWMasterPassCardName;
    this.BTNRegisterMasterpass = BTNRegisterMasterpass;
    this.cardViewInvoiceInfo = cardViewInvoiceInfo;
    this.rlPreInfo = rlPreInfo;
    this.rlContract = rlContract;
    this.rlPrivacyNotice = rlPrivacyNotice;
    this.cbAgreementApproval = cbAgreementApproval;
    this.BTNMakePayment = BTNMakePayment;
    this.CLInstallmentExtraSpinner = CLInstallmentExtraSpinner;
    this.ETMasterPassCardName = ETMasterPassCardName;
    this.SPAdditionalTaksitSpinner = SPAdditionalTaksitSpinner;
    this.TILMasterPassCardName = TILMasterPassCardName;
    this.TWGarantiPayExtraInstallmentText = TWGarantiPayExtraInstallmentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreditCardContactlessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreditCardContactlessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root that bind expects; when
    // attachToParent is true the root is added to parent afterwards, and otherwise the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_credit_card_contactless, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreditCardContactlessBinding bind(@NonNull View rootView) {
    // Each lookup is cast to the field's declared type, so the widget at every id must be that
    // class or extend it, and the root must be a LinearLayout. Arguments follow constructor order,
    // twenty-seven in all counting the root.
    return new FragmentCreditCardContactlessBinding((LinearLayout) rootView, (TextInputLayout) rootView.findViewById(R.id.TILnumber), (MasterPassEditText) rootView.findViewById(R.id.ETCardNumber), (TextInputLayout) rootView.findViewById(R.id.TILNameOnCardET), (EditText) rootView.findViewById(R.id.ETNameOnCard), (TextInputLayout) rootView.findViewById(R.id.TILexpireDateET), (EditText) rootView.findViewById(R.id.expireDateET), (TextInputLayout) rootView.findViewById(R.id.TILCvc), (MasterPassEditText) rootView.findViewById(R.id.ETCvc), (View) rootView.findViewById(R.id.CLInstallmentSpinner), (Spinner) rootView.findViewById(R.id.SPCreditCardTaksitSpinner), (View) rootView.findViewById(R.id.CLGarantiPayExtraInstallment), (View) rootView.findViewById(R.id.CLMasterPassAddCard), (SwitchCompat) rootView.findViewById(R.id.SWMasterPassCardName), (TextView) rootView.findViewById(R.id.TWMasterPassCardName), (Button) rootView.findViewById(R.id.BTNRegisterMasterpass), (View) rootView.findViewById(R.id.cardViewInvoiceInfo), (View) rootView.findViewById(R.id.rlPreInfo), (View) rootView.findViewById(R.id.rlContract), (View) rootView.findViewById(R.id.rlPrivacyNotice), (CheckBox) rootView.findViewById(R.id.cbAgreementApproval), (Button) rootView.findViewById(R.id.BTNMakePayment), (View) rootView.findViewById(R.id.CLInstallmentExtraSpinner), (EditText) rootView.findViewById(R.id.ETMasterPassCardName), (Spinner) rootView.findViewById(R.id.SPAdditionalTaksitSpinner), (TextInputLayout) rootView.findViewById(R.id.TILMasterPassCardName), (TextView) rootView.findViewById(R.id.TWGarantiPayExtraInstallmentText));
  }
}
