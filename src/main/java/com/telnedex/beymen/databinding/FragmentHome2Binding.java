package com.telnedex.beymen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base type for the home screen layout. It exposes no view fields.
 */
public abstract class FragmentHome2Binding extends ViewDataBinding {

  public FragmentHome2Binding(int _localFieldCount, Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}
