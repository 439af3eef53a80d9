/*
 * Holds typed references to the five company text views and the included toolbar binding of the
 * seller invoice details layout, all handed in once through the constructor and kept for the
 * binding's life.
 */
package com.telnedex.beymen.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActivitySellerInvoiceInfoDetailsBinding extends ViewDataBinding {
  public final TextView companyAddress;
  public final TextView companyPhone;
  public final TextView companyTaxAdmin;
  public final TextView companyTaxNo;
  public final TextView companyTitle;
  public final ToolBarBinding toolbar;

  public ActivitySellerInvoiceInfoDetailsBinding(Object _bindingComponent, View _root,
      TextView companyAddress, TextView companyPhone, TextView companyTaxAdmin, TextView companyTaxNo,
      TextView companyTitle, ToolBarBinding toolbar) {
    // Zero tells ViewDataBinding that this layout observes no local fields, so no change listeners
    // are registered.
    super(_bindingComponent, _root, 0);
    this.companyAddress = companyAddress;
    this.companyPhone = companyPhone;
    this.companyTaxAdmin = companyTaxAdmin;
    this.companyTaxNo = companyTaxNo;
    this.companyTitle = companyTitle;
    this.toolbar = toolbar;
  }
}
