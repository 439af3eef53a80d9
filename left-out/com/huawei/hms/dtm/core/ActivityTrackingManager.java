/*
 * Process-wide singleton that holds at most one current tracking session. startTracking replaces
 * it with a newly started tracker, and release stops and clears it. The enabled flag is only
 * stored and returned here.
 */
package com.huawei.hms.dtm.core;

import android.app.Activity;

public class ActivityTrackingManager {
    private boolean enabled = true;

    public TrackingSession tracker;

    /**
     * The JVM creates INSTANCE when this holder class is first initialized, and class
     * initialization is thread-safe.
     */
    public static class InstanceHolder {
        private static final ActivityTrackingManager INSTANCE = new ActivityTrackingManager();

        public static ActivityTrackingManager getInstance() {
            return INSTANCE;
        }
    }

    public static ActivityTrackingManager getInstance() {
        return InstanceHolder.getInstance();
    }

    public void release() {
        if (tracker != null) {
            tracker.stop();
        }
        tracker = null;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Assigns the tracker field before calling start, so release can reach the session even if
     * start throws.
     */
    public void startTracking(Activity activity) {
        this.tracker = new ActivityTracker(activity);
        tracker.start();
    }
}
