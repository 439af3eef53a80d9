package com.telnedex.beymen.Analytics;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.telnedex.beymen.BeymenApplication;

/**
 * Holds the process-wide analytics trackers; build it through getInstance so the trackers are
 * created only once.
 */
public class AnalyticsManager {

    public static AnalyticsManager instance;

    public Tracker googleTracker;
    public Tracker appTracker;

    public AnalyticsManager() {

        GoogleAnalytics analytics = GoogleAnalytics.getInstance(BeymenApplication.appContext);

        if(googleTracker == null) {
            googleTracker = analytics.newTracker("UA-XXXXXXXX-X");
        }

        if(this.appTracker == null) {
            this.appTracker = BeymenApplication.getTracker();
        }
    }

    /**
     * Lazily creates the shared instance on first call; there is no locking, so two threads racing
     * on the first call could each build one.
     */
    public static AnalyticsManager getInstance() {
        if(instance == null) {
            instance = new AnalyticsManager();
        }

        return instance;
    }
}
