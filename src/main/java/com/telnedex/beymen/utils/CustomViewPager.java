/*
 * ViewPager that treats any nested ViewPager child as scrollable. When such a child is under the
 * touch, the outer pager leaves the horizontal drag alone and the inner pager pages instead.
 */
package com.telnedex.beymen.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean canScroll(View child, boolean checkV, int dx, int x, int y) {
        // The child != this test matters because ViewPager first calls canScroll on itself, and
        // returning true there would stop the outer pager from ever paging.
        if (child != this && child instanceof ViewPager) {  // Let a nested ViewPager handle the swipe itself
            return true;
        }
        return super.canScroll(child, checkV, dx, x, y);
    }
}
