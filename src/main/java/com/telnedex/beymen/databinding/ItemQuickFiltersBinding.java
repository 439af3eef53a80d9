/*
 * Base binding for the quick-filter item: it holds the item's image and text views plus the
 * attributeOptionList layout variable, and inflates the layout through DataBindingUtil.
 */
package com.telnedex.beymen.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.telnedex.beymen.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.telnedex.beymen.model.AttributeOptionList;

public abstract class ItemQuickFiltersBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  /**
   * Holds the value given to the layout variable; the concrete subclass implements
   * setAttributeOptionList, and no field is observed.
   */
  public AttributeOptionList mAttributeOptionList;
  public final ImageView imageView;
  public final TextView textView;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public ItemQuickFiltersBinding(Object _bindingComponent, View _root
    , ImageView imageView
    , TextView textView
  ) {
    super(_bindingComponent, _root, 0);
    this.imageView = imageView;
    this.textView = textView;
  }

  public abstract void setAttributeOptionList(AttributeOptionList attributeOptionList);

  /**
   * Inflates item_quick_filters and returns its binding as this type, attaching to root only when
   * attachToRoot is true.
   */
  public static ItemQuickFiltersBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_quick_filters, root, attachToRoot);
  }
}
