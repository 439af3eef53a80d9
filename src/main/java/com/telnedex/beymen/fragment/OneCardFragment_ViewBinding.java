/*
 * Looks up the four input views of OneCardFragment by id in the given root view and assigns them
 * to its fields. findRequiredViewAsType fails with an error naming the field when a view is
 * missing or has the wrong type. unbind clears every field and forgets the target.
 */
package com.telnedex.beymen.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnedex.beymen.R;

public class OneCardFragment_ViewBinding implements Unbinder {
  private OneCardFragment target;

  public OneCardFragment_ViewBinding(OneCardFragment target, View source) {
    this.target = target;

    target.cardNumber = Utils.findRequiredViewAsType(source, R.id.card_number_et, "field 'cardNumber'", EditText.class);
    target.cardCVV = Utils.findRequiredViewAsType(source, R.id.card_cvv_et, "field 'cardCVV'", EditText.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number_et, "field 'phoneNumber'", EditText.class);
    target.submitCouponButton = Utils.findRequiredViewAsType(source, R.id.button_submit, "field 'submitCouponButton'", Button.class);
  }

  @Override
  public void unbind() {
    OneCardFragment target = this.target;
    // A second unbind call fails because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardNumber = null;
    target.cardCVV = null;
    target.phoneNumber = null;
    target.submitCouponButton = null;
  }
}
