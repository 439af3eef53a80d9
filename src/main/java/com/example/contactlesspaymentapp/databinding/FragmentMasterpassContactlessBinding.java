/*
 * Inflates fragment_masterpass_contactless and exposes eleven child views as final fields: two
 * spinners, a TextInputLayout and an input field, a checkbox, two buttons and four plain views.
 * Every creation path ends in bind, which casts the root to LinearLayout and finds each child by
 * id. The binding attaches no adapters or listeners, so spinner contents and button actions come
 * from the code that holds it.
 */
package com.example.contactlesspaymentapp.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import com.google.android.material.textfield.TextInputLayout;
import pelriren.masterpass.attributes.MasterPassEditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.example.contactlesspaymentapp.R;
import android.view.View;

/**
 * View binding for fragment_masterpass_contactless.
 */
public final class FragmentMasterpassContactlessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Spinner entries come from an adapter the caller sets; the selected position is read with
   * getSelectedItemPosition.
   */
  @NonNull
  public final Spinner SPMasterpassCardList;

  @NonNull
  public final TextInputLayout MCtextInputLayoutCvv;

  @NonNull
  public final MasterPassEditText MCETCVC;

  @NonNull
  public final Spinner SPMasterpassCardInstallmentList;

  @NonNull
  public final Button BTNArrangeCards;

  /**
   * These four fields are plain View, so only View methods such as setVisibility and
   * setOnClickListener are available without a cast.
   */
  @NonNull
  public final View cardViewInvoiceInfo;

  @NonNull
  public final View rlPreInfo;

  @NonNull
  public final View rlContract;

  @NonNull
  public final View rlPrivacyNotice;

  /**
   * Its checked state is read with isChecked; the binding does not tie it to either button.
   */
  @NonNull
  public final CheckBox cbAgreementApproval;

  @NonNull
  public final Button BTNMakePaymentMC;

  private FragmentMasterpassContactlessBinding(@NonNull LinearLayout rootView, @NonNull Spinner SPMasterpassCardList, @NonNull TextInputLayout MCtextInputLayoutCvv, @NonNull MasterPassEditText MCETCVC, @NonNull Spinner SPMasterpassCardInstallmentList, @NonNull Button BTNArrangeCards, @NonNull View cardViewInvoiceInfo, @NonNull View rlPreInfo, @NonNull View rlContract, @NonNull View rlPrivacyNotice, @NonNull CheckBox cbAgreementApproval, @NonNull Button BTNMakePaymentMC) {
    this.rootView = rootView;
    this.SPMasterpassCardList = SPMasterpassCardList;
    this.MCtextInputLayoutCvv = MCtextInputLayoutCvv;
    this.MCETCVC = MCETCVC;
    this.SPMasterpassCardInstallmentList = SPMasterpassCardInstallmentList;
    this.BTNArrangeCards = BTNArrangeCards;
    this.cardViewInvoiceInfo = cardViewInvoiceInfo;
    this.rlPreInfo = rlPreInfo;
    this.rlContract = rlContract;
    this.rlPrivacyNotice = rlPrivacyNotice;
    this.cbAgreementApproval = cbAgreementApproval;
    this.BTNMakePaymentMC = BTNMakePaymentMC;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMasterpassContactlessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root is returned free-standing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMasterpassContactlessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root because attachToRoot is false; passing true would hand bind the
    // parent instead of this layout's root.
    View root = inflater.inflate(R.layout.fragment_masterpass_contactless, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMasterpassContactlessBinding bind(@NonNull View rootView) {
    // Twelve arguments in constructor order, root first; the two Spinner and the two Button
    // lookups share types, so swapping them would compile but bind the wrong widgets.
    return new FragmentMasterpassContactlessBinding((LinearLayout) rootView, (Spinner) rootView.findViewById(R.id.SPMasterpassCardList), (TextInputLayout) rootView.findViewById(R.id.MCtextInputLayoutCvv), (MasterPassEditText) rootView.findViewById(R.id.MCETCVC), (Spinner) rootView.findViewById(R.id.SPMasterpassCardInstallmentList), (Button) rootView.findViewById(R.id.BTNArrangeCards), (View) rootView.findViewById(R.id.cardViewInvoiceInfo), (View) rootView.findViewById(R.id.rlPreInfo), (View) rootView.findViewById(R.id.rlContract), (View) rootView.findViewById(R.id.rlPrivacyNotice), (CheckBox) rootView.findViewById(R.id.cbAgreementApproval), (Button) rootView.findViewById(R.id.BTNMakePaymentMC));
  }
}
