package com.telnedex.beymen.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding base for the invoice image screen; holds the image view and the included toolbar
 * binding, with no bound variables.
 */
public abstract class ActivityInvoiceImageBinding extends ViewDataBinding {
  public final ImageView invoiceImage;

  public final ToolBarBinding toolbar;

  public ActivityInvoiceImageBinding(Object _bindingComponent, View _root,
      ImageView invoiceImage, ToolBarBinding toolbar) {
    // Zero local observable fields are tracked by this binding.
    super(_bindingComponent, _root, 0);
    this.invoiceImage = invoiceImage;
    this.toolbar = toolbar;
  }
}
