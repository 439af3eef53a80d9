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
  public final ToolBarBinding toolbar;
  public final TextView textView1;
  public final TextView textView2;
  public final TextView textView3;
  public final TextView textView4;
  public final TextView textView5;
  public final TextView textView6;
  public final TextView textView7;

  public VerificationOtpFragmentBinding(Object _bindingComponent, View _root,
      AppCompatButton btnRememberLater, AppCompatButton btnViewOrder, CheckBox cbCampaignCommunication,
      TextInputEditText etOtpCode, LinearLayout llNewUserSuccess, LinearLayoutCompat llVerification,
      LinearLayoutCompat llVerificationEmail, LinearLayoutCompat llVerificationPhone,
      TextInputLayout textInputLayoutOtp, ToolBarBinding toolbar, TextView textView1, TextView textView2,
      TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7) {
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
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
  }
}
