/*
 * Scroller that scales every startScroll duration by durationScale, truncating to int: 250 ms at
 * 2.0 becomes 500 ms, and 333 ms at 1.5 becomes 499 ms. The field starts at 0.0, so until it is
 * set every duration is zero.
 */
package com.telnedex.beymen.utils;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class CustomDurationScroller extends Scroller {
    public double durationScale;

    public CustomDurationScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    @Override
    public final void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, (int) (duration * durationScale));
    }
}
