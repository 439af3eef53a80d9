/*
 * Connects AddressActivity's annotated fields to views found under the given root and wires the
 * two new-address click handlers; unbind reverses both. The two clickable views are also kept in
 * this binding's own fields, so unbind can still remove their listeners after the activity's
 * references are cleared.
 */
package com.telnedex.beymen.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnedex.beymen.R;

public class AddressActivity_ViewBinding implements Unbinder {
  public AddressActivity target;

  public View btnNewAddressView;

  public View textViewNewAddressView;

  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw when an id is missing from the layout, so a layout that
    // lacks any of these ids fails at bind time rather than later.
    target.tvEmptyAddress = Utils.findRequiredViewAsType(source, R.id.tvEmptyAddress, "field 'tvEmptyAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnNewAddress, "field 'btnNewAddress' and method 'btnNewAddressOnClick'");
    target.btnNewAddress = Utils.castView(view, R.id.btnNewAddress, "field 'btnNewAddress'", Button.class);
    btnNewAddressView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnNewAddressOnClick();
      }
    });
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.llAddress, "field 'llAddress'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.textViewNewAddress, "field 'textViewNewAddress' and method 'textViewNewAddressOnClick'");
    target.textViewNewAddress = Utils.castView(view, R.id.textViewNewAddress, "field 'textViewNewAddress'", TextView.class);
    textViewNewAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.textViewNewAddressOnClick();
      }
    });
    target.textViewAddress = Utils.findRequiredViewAsType(source, R.id.textViewAddress, "field 'textViewAddress'", TextView.class);
    target.cardViewNoAddress = Utils.findRequiredViewAsType(source, R.id.cardViewNoAddress, "field 'cardViewNoAddress'", CardView.class);
    target.cardViewSelectAddress = Utils.findRequiredViewAsType(source, R.id.cardViewSelectAddress, "field 'cardViewSelectAddress'", CardView.class);
    target.textViewSelect = Utils.findRequiredViewAsType(source, R.id.textViewSelect, "field 'textViewSelect'", TextView.class);
  }

  @Override
  public final void unbind() {
    AddressActivity target = this.target;
    // Unbind may run only once; target is set to null next, so any second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEmptyAddress = null;
    target.btnNewAddress = null;
    target.llAddress = null;
    target.textViewNewAddress = null;
    target.textViewAddress = null;
    target.cardViewNoAddress = null;
    target.cardViewSelectAddress = null;
    target.textViewSelect = null;

    // The listeners are removed through the saved views because the activity's fields were already
    // cleared above.
    btnNewAddressView.setOnClickListener(null);
    btnNewAddressView = null;
    textViewNewAddressView.setOnClickListener(null);
    textViewNewAddressView = null;
  }
}
