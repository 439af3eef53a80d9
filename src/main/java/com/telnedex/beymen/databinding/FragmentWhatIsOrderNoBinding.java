/*
 * Declares the typed references for an order-number information layout, which holds only an
 * included tool bar binding that may be null.
 */
package com.telnedex.beymen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentWhatIsOrderNoBinding extends ViewDataBinding {
    public final ToolBarBinding toolBar;

    public FragmentWhatIsOrderNoBinding(Object _bindingComponent, View _root,
        ToolBarBinding toolBar) {
        super(_bindingComponent, _root, 0);
        this.toolBar = toolBar;
    }
}
