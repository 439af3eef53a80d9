package com.telnedex.beymen.utils;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * A grid without predictive item animations, which avoid the "inconsistency detected" crash when
 * the list is replaced while an animation runs.
 */
public class NpaGridLayoutManager extends StaggeredGridLayoutManager {

    public NpaGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
