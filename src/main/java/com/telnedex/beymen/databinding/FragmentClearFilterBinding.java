/*
 * Abstract base for the clear-filter dialog binding, holding its cancel text view and clear
 * button; the Impl fills them from bindings slots 2 and 1, with slot 0 as the root.
 */
package com.telnedex.beymen.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentClearFilterBinding extends ViewDataBinding {
    public final TextView cancelView;
    public final Button clearButton;
  public FragmentClearFilterBinding(Object _bindingComponent, View _root
        , TextView cancelView
        , Button clearButton
        ) {
        super(_bindingComponent, _root, 0);
            this.cancelView = cancelView;
            this.clearButton = clearButton;
  }
    public static final int rootIndex = 0;

}
