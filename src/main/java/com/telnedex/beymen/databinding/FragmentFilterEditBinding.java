/*
 * Abstract base for the filter edit screen binding, holding an apply button and an items list that
 * the Impl fills from slots 2 and 1 of its bindings array.
 */
package com.telnedex.beymen.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentFilterEditBinding extends ViewDataBinding {
    public final Button applyButton;
    public final RecyclerView itemsRecycler;
  public FragmentFilterEditBinding(Object _bindingComponent, View _root
        , Button applyButton
        , RecyclerView itemsRecycler
        ) {
        super(_bindingComponent, _root, 0);
            this.applyButton = applyButton;
            this.itemsRecycler = itemsRecycler;
  }
    public static final int rootIndex = 0;

}
