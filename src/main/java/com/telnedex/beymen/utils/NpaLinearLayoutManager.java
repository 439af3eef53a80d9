/*
 * A LinearLayoutManager that reports no support for predictive item animations, so RecyclerView
 * runs list changes without those animations.
 */
package com.telnedex.beymen.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A list without predictive item animations (see NpaGridLayoutManager).
 */
public class NpaLinearLayoutManager extends LinearLayoutManager {

    public NpaLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
