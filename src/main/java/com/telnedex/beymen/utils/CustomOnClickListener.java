package com.telnedex.beymen.utils;

import android.os.SystemClock;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Drops repeat clicks on the same view that arrive within 700 ms of the last one.
 */
public abstract class CustomOnClickListener implements View.OnClickListener {

    // Minimum time interval in milliseconds to ignore further clicks on the same view
    private final long minimumIntervalMillis = 700;
    /**
     * Weak keys let views be collected once nothing else references them.
     */
    private final Map<View, Long> lastClickMap;

    public CustomOnClickListener() {
        this.lastClickMap = new WeakHashMap<>();
    }

    @Override
    public void onClick(View v) {
        Long previousClickTimestamp = lastClickMap.get(v);
        long currentTimestamp = SystemClock.uptimeMillis();

        // The timestamp is updated even for ignored clicks, so rapid tapping keeps extending the
        // block.
        lastClickMap.put(v, currentTimestamp);

        // Check if the time interval has passed since the last click on the same view
        if (previousClickTimestamp == null ||
                Math.abs(currentTimestamp - previousClickTimestamp) > minimumIntervalMillis) {
            onCustomClick(v);
        }
    }

    // Override this method instead of onClick() to handle click events
    public abstract void onCustomClick(View v);
}
