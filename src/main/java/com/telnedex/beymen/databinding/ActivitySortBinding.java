/*
 * Abstract base for the sort layout binding. It adds nothing to ViewDataBinding.
 */
package com.telnedex.beymen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivitySortBinding extends ViewDataBinding {

    public ActivitySortBinding(int i, Object obj, View view) {
        super(obj, view, i);
    }
}
