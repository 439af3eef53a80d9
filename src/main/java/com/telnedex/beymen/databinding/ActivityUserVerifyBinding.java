/*
 * Abstract base for the user-verify layout binding. It adds nothing to ViewDataBinding.
 */
package com.telnedex.beymen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityUserVerifyBinding extends ViewDataBinding {

    public ActivityUserVerifyBinding(int i, Object obj, View view) {
        super(obj, view, i);
    }
}
