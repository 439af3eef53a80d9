/*
 * Holds typed references to the OTP verification screen's views for data binding: the code input,
 * the resend and remaining-time texts, the email and phone sections, a success section and two
 * buttons. The class is abstract, so an instance comes from a subclass that supplies every view
 * through the constructor. The fields are final and are set only there.
 */
package com.telnedex.beymen.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class VerificationOtpFragmentBinding extends ViewDataBinding {
  public final AppCompatButton btnRememberLater;
  public final AppCompatButton btnViewOrder;
  public final CheckBox cbCampaignCommunication;
  public final TextInputEditText etOtpCode;
  public final LinearLayout llNewUserSuccess;
  public final LinearLayoutCompat llVerification;
  public final LinearLayoutCompat llVerificationEmail;
  public final LinearLayoutCompat llVerificationPhone;
  public final TextInputLayout textInputLayoutOtp;
  /**
   * The toolbar is kept as its own ToolBarBinding rather than as a view, so its children are
   * reached through it.
   */
  public final ToolBarBinding toolbar;
  public final TextView tvHeader;
  public final TextView tvHeaderDesc;
  public final TextView tvHeaderInfo;
  public final TextView tvOtpRemainingTime;
  public final TextView tvShapeEmail;
  public final TextView tvShapePhone;
  public final TextView tvreSendOtp;

  /**
   * _bindingComponent and _root go to ViewDataBinding unchanged; the other arguments map one to
   * one onto the public fields.
   */
  public VerificationOtpFragmentBinding(Object _bindingComponent, View _root,
      AppCompatButton btnRememberLater, AppCompatButton btnViewOrder, CheckBox cbCampaignCommunication,
      TextInputEditText etOtpCode, LinearLayout llNewUserSuccess, LinearLayoutCompat llVerification,
      LinearLayoutCompat llVerificationEmail, LinearLayoutCompat llVerificationPhone,
      TextInputLayout textInputLayoutOtp, ToolBarBinding toolbar, TextView tvHeader, TextView tvHeaderDesc,
      TextView tvHeaderInfo, TextView tvOtpRemainingTime, TextView tvShapeEmail, TextView tvShapePhone, TextView tvreSendOtp) {
    // The third argument is the number of observable local fields the binding tracks; 0 means none
    // are tracked.
    super(_bindingComponent, _root, 0);
    this.btnRememberLater = btnRememberLater;
    this.btnViewOrder = btnViewOrder;
    this.cbCampaignCommunication = cbCampaignCommunication;
    this.etOtpCode = etOtpCode;
    this.llNewUserSuccess = llNewUserSuccess;
    this.llVerification = llVerification;
    this.llVerificationEmail = llVerificationEmail;
    this.llVerificationPhone = llVerificationPhone;
    this.textInputLayoutOtp = textInputLayoutOtp;
    this.toolbar = toolbar;
    this.tvHeader = tvHeader;
    this.tvHeaderDesc = tvHeaderDesc;
    this.tvHeaderInfo = tvHeaderInfo;
    this.tvOtpRemainingTime = tvOtpRemainingTime;
    this.tvShapeEmail = tvShapeEmail;
    this.tvShapePhone = tvShapePhone;
    this.tvreSendOtp = tvreSendOtp;
  }
}
