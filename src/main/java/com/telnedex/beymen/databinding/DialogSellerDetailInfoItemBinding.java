/*
 * Abstract base for one key-value row of the seller detail dialog, holding the key and value text
 * views that the Impl passes in from bindings slots 1 and 2.
 */
package com.telnedex.beymen.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class DialogSellerDetailInfoItemBinding extends ViewDataBinding {
    public final AppCompatTextView keyText;
    public final AppCompatTextView valueText;
  public DialogSellerDetailInfoItemBinding(Object _bindingComponent, View _root
        , AppCompatTextView keyText
        , AppCompatTextView valueText
        ) {
        super(_bindingComponent, _root, 0);
            this.keyText = keyText;
            this.valueText = valueText;
  }
    public static final int rootIndex = 0;

}
