package com.telnedex.beymen.utils;

import androidx.viewpager.widget.ViewPager;

/**
 * Makes a slider go round: a drag past the last page goes on to the first one, and a drag before
 * the first page to the last one. Each selected page is passed to the listener.
 */
public class CircularPagerChangeListener implements ViewPager.OnPageChangeListener {

    /** Receives the position of each page selected. */
    public interface PageSelectedListener {
        void onPageSelected(int position);
    }

    private final ViewPager viewPager;
    private final PageSelectedListener listener;
    private final int firstPosition;
    private int lastState = ViewPager.SCROLL_STATE_IDLE;

    /**
     * @param firstPosition the first page of the round (pages before it are not part of it)
     */
    public CircularPagerChangeListener(ViewPager viewPager, PageSelectedListener listener, int firstPosition) {
        this.viewPager = viewPager;
        this.listener = listener;
        this.firstPosition = firstPosition;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // A drag that ends without settling on another page was made at either end of the pager.
        if (lastState == ViewPager.SCROLL_STATE_DRAGGING && state == ViewPager.SCROLL_STATE_IDLE
                && viewPager.getAdapter() != null) {
            int last = viewPager.getAdapter().getCount() - 1;
            int current = viewPager.getCurrentItem();
            if (last > firstPosition) {
                if (current == last) {
                    viewPager.setCurrentItem(firstPosition, false);
                } else if (current == firstPosition) {
                    viewPager.setCurrentItem(last, false);
                }
            }
        }
        lastState = state;
    }
}
