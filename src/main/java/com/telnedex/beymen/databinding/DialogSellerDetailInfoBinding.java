/*
 * Abstract base for the seller detail dialog binding; it holds no view fields and forwards the
 * local field count to ViewDataBinding.
 */
package com.telnedex.beymen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogSellerDetailInfoBinding extends ViewDataBinding {

  public DialogSellerDetailInfoBinding(int _localFieldCount, Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}
