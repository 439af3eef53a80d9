/*
 * Abstract base for the clear-filter dialog binding. It adds nothing to ViewDataBinding.
 */
package com.telnedex.beymen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ClearFilterDialogBinding extends ViewDataBinding {

    public ClearFilterDialogBinding(int i, Object obj, View view) {
        super(obj, view, i);
    }
}
