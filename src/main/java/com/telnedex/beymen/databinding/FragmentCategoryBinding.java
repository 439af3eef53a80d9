package com.telnedex.beymen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base type for the category fragment layout. It exposes the included toolbar's root view.
 */
public abstract class FragmentCategoryBinding extends ViewDataBinding {
  public View toolbar;

  public FragmentCategoryBinding(int _localFieldCount, Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}
