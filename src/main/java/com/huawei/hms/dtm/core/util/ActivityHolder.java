package com.huawei.hms.dtm.core.util;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Holds the activity in the foreground, weakly, for code that starts after it was resumed.
 */
public final class ActivityHolder {
    private static final ActivityHolder INSTANCE = new ActivityHolder();

    private WeakReference<Activity> currentActivity = new WeakReference<>(null);

    private ActivityHolder() {
    }

    public static ActivityHolder getInstance() {
        return INSTANCE;
    }

    public Activity getCurrentActivity() {
        return currentActivity.get();
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }
}
