/*
 * Abstract binding for a phone-entry dialog that exposes its phone edit text and registers no
 * observable local fields with ViewDataBinding.
 */
package com.telnedex.beymen.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

public abstract class DialogPhoneAlertDatabindingBinding extends ViewDataBinding {
  public final AppCompatEditText phoneEditText;

  /**
   * Subclasses pass the edit text first and the text input layout second.
   */
  public DialogPhoneAlertDatabindingBinding(Object _bindingComponent, View _root,
      AppCompatEditText phoneEditText, TextInputLayout tilPhone) {
    super(_bindingComponent, _root, 0);
    this.phoneEditText = phoneEditText;
  }
}
