/*
 * Connects SelectOwnAddressFragment's @BindView fields to the views of its inflated layout and
 * releases them again. The constructor looks up each id under source and stores the view in the
 * matching field, and unbind nulls those same fields. Each id here must match the fragment's
 * annotation and exist in the layout.
 */
package com.telnedex.beymen.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnedex.beymen.R;

public class SelectOwnAddressFragment_ViewBinding implements Unbinder {
  public SelectOwnAddressFragment target;

  public SelectOwnAddressFragment_ViewBinding(SelectOwnAddressFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing or the
    // view is not the expected class; the quoted text serves only that message.
    target.cardViewInvoiceInfo = Utils.findRequiredViewAsType(source, R.id.cardViewInvoiceInfo, "field 'cardViewInvoiceInfo'", CardView.class);
    target.cbSameAsDelivery = Utils.findRequiredViewAsType(source, R.id.cbSameAsDelivery, "field 'cbSameAsDelivery'", CheckBox.class);
    // The field is a plain View, so no type check is needed.
    target.bottomLineOfCB = Utils.findRequiredView(source, R.id.bottomLineOfCB, "field 'bottomLineOfCB'");
    target.tvAddNewAddress = Utils.findRequiredViewAsType(source, R.id.tvNewAddress, "field 'tvAddNewAddress'", TextView.class);
    target.tvAddNewAddressBill = Utils.findRequiredViewAsType(source, R.id.tvNewAddressBill, "field 'tvAddNewAddressBill'", TextView.class);
    target.llCheckBox = Utils.findRequiredViewAsType(source, R.id.llCheckBox, "field 'llCheckBox'", LinearLayoutCompat.class);
    target.llCheckBoxBill = Utils.findRequiredViewAsType(source, R.id.llCheckBoxBill, "field 'llCheckBoxBill'", LinearLayoutCompat.class);
    target.cbSameAsDeliveryBill = Utils.findRequiredViewAsType(source, R.id.cbSameAsDeliveryBill, "field 'cbSameAsDeliveryBill'", CheckBox.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.llAddress, "field 'llAddress'", LinearLayout.class);
    target.llAddressBill = Utils.findRequiredViewAsType(source, R.id.llAddressBill, "field 'llAddressBill'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvAddressBill = Utils.findRequiredViewAsType(source, R.id.tvAddressBill, "field 'tvAddressBill'", TextView.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.textViewSelect, "field 'tvSelect'", TextView.class);
    target.tvSelectBill = Utils.findRequiredViewAsType(source, R.id.tvSelectBill, "field 'tvSelectBill'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectOwnAddressFragment target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call hits the check above.
    this.target = null;

    // Dropping these references lets the destroyed view hierarchy be collected while the fragment
    // itself lives on.
    target.cardViewInvoiceInfo = null;
    target.cbSameAsDelivery = null;
    target.bottomLineOfCB = null;
    target.tvAddNewAddress = null;
    target.tvAddNewAddressBill = null;
    target.llCheckBox = null;
    target.llCheckBoxBill = null;
    target.cbSameAsDeliveryBill = null;
    target.llAddress = null;
    target.llAddressBill = null;
    target.tvAddress = null;
    target.tvAddressBill = null;
    target.tvSelect = null;
    target.tvSelectBill = null;
  }
}
