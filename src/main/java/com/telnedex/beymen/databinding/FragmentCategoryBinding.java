package com.telnedex.beymen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base type for the category fragment layout. It exposes the included toolbar's root view and the
 * category list.
 */
public abstract class FragmentCategoryBinding extends ViewDataBinding {
  public View toolbar;
  public RecyclerView rwCategories;

  public FragmentCategoryBinding(int _localFieldCount, Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}
