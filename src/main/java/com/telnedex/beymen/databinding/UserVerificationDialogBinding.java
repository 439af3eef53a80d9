/*
 * Data-binding base with no view fields; its constructor takes the local field count first and
 * passes it to ViewDataBinding as the last argument.
 */
package com.telnedex.beymen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class UserVerificationDialogBinding extends ViewDataBinding {

  public UserVerificationDialogBinding(int _localFieldCount, Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}
