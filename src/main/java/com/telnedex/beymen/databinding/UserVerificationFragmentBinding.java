/*
 * Data-binding base holding no view fields; it takes the local field count first and hands it to
 * ViewDataBinding as the last argument.
 */
package com.telnedex.beymen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class UserVerificationFragmentBinding extends ViewDataBinding {

  public UserVerificationFragmentBinding(int _localFieldCount, Object _bindingComponent,
      View _root) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}
