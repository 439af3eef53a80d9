package com.telnedex.beymen.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Binding base for the passive Hopi box included in the cart layout; it binds no variables and
 * keeps only its root.
 */
public abstract class LayoutBasketHopiPassiveBinding extends ViewDataBinding {
  public final LinearLayout rootLayout;

  public LayoutBasketHopiPassiveBinding(Object _bindingComponent, View _root, LinearLayout rootLayout) {
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
  }
}
