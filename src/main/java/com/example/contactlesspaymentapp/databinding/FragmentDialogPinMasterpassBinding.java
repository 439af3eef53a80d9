/*
 * Inflates fragment_dialog_pin_masterpass and exposes ten of its child views (text labels, a
 * TextInputLayout and an input field, a progress bar and three buttons) as final fields. Both
 * inflate overloads end in bind, which casts the root to LinearLayout and looks up each child by
 * id; the binding sets no text, listeners or visibility, leaving all behaviour to its caller.
 */
package com.example.contactlesspaymentapp.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.google.android.material.textfield.TextInputLayout;
import pelriren.masterpass.attributes.MasterPassEditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.example.contactlesspaymentapp.R;
import android.view.View;

/**
 * View binding for fragment_dialog_pin_masterpass.
 */
public final class FragmentDialogPinMasterpassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvConfirmationTitle;

  @NonNull
  public final TextView tvConfirmationInfo;

  @NonNull
  public final View llPinInput;

  /**
   * Hint and error messages are shown through this TextInputLayout's own methods; typed characters
   * are read from an input field, not from here.
   */
  @NonNull
  public final TextInputLayout textInputLayoutCvv;

  @NonNull
  public final MasterPassEditText masterPassSmsCode;

  @NonNull
  public final TextView tvTimer;

  /**
   * Held as a field so its visibility can be switched without another lookup.
   */
  @NonNull
  public final ProgressBar pbPinDialog;

  @NonNull
  public final Button buttonResendSMS;

  @NonNull
  public final Button btnSendPin;

  @NonNull
  public final Button btnCancel;

  private FragmentDialogPinMasterpassBinding(@NonNull LinearLayout rootView, @NonNull TextView tvConfirmationTitle, @NonNull TextView tvConfirmationInfo, @NonNull View llPinInput, @NonNull TextInputLayout textInputLayoutCvv, @NonNull MasterPassEditText masterPassSmsCode, @NonNull TextView tvTimer, @NonNull ProgressBar pbPinDialog, @NonNull Button buttonResendSMS, @NonNull Button btnSendPin, @NonNull Button btnCancel) {
    this.rootView = rootView;
    this.tvConfirmationTitle = tvConfirmationTitle;
    this.tvConfirmationInfo = tvConfirmationInfo;
    this.llPinInput = llPinInput;
    this.textInputLayoutCvv = textInputLayoutCvv;
    this.masterPassSmsCode = masterPassSmsCode;
    this.tvTimer = tvTimer;
    this.pbPinDialog = pbPinDialog;
    this.buttonResendSMS = buttonResendSMS;
    this.btnSendPin = btnSendPin;
    this.btnCancel = btnCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogPinMasterpassBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_ attributes have nothing to resolve against and are
    // dropped, and the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogPinMasterpassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the call returns this layout's root instead of parent; the
    // caller's attachToParent choice is honoured by the addView just below.
    View root = inflater.inflate(R.layout.fragment_dialog_pin_masterpass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogPinMasterpassBinding bind(@NonNull View rootView) {
    // Arguments are in constructor order; a widget whose class does not match its cast type fails
    // here with a ClassCastException.
    return new FragmentDialogPinMasterpassBinding((LinearLayout) rootView, (TextView) rootView.findViewById(R.id.tvConfirmationTitle), (TextView) rootView.findViewById(R.id.tvConfirmationInfo), (View) rootView.findViewById(R.id.llPinInput), (TextInputLayout) rootView.findViewById(R.id.textInputLayoutCvv), (MasterPassEditText) rootView.findViewById(R.id.masterPassSmsCode), (TextView) rootView.findViewById(R.id.tvTimer), (ProgressBar) rootView.findViewById(R.id.pbPinDialog), (Button) rootView.findViewById(R.id.buttonResendSMS), (Button) rootView.findViewById(R.id.btnSendPin), (Button) rootView.findViewById(R.id.btnCancel));
  }
}
