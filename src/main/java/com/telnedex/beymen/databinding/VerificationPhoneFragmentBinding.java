/*
 * Abstract data-binding base that exposes three views as public final fields: the save button, the
 * phone edit text and the nested ToolBarBinding named toolbar.
 */
package com.telnedex.beymen.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

public abstract class VerificationPhoneFragmentBinding extends ViewDataBinding {

  public final AppCompatButton btnSave;

  public final AppCompatEditText etPhone;

  public final ToolBarBinding toolbar;

  public VerificationPhoneFragmentBinding(Object _bindingComponent, View _root,
      AppCompatButton btnSave, AppCompatEditText etPhone, ToolBarBinding toolbar) {
    // Passes 0 local fields, so this binding tracks no observable.
    super(_bindingComponent, _root, 0);
    this.btnSave = btnSave;
    this.etPhone = etPhone;
    this.toolbar = toolbar;
  }

}
