/*
 * Runnable that replays onActivityResumed for one activity through the stored lifecycle callbacks,
 * which ActivityLifecycleManager.initialize must set first.
 */
package com.huawei.hms.dtm.core;

import android.app.Activity;

final class ActivityResumeTask
        implements Runnable {

    public ActivityResumeTask(Activity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        ActivityLifecycleManager.getLifecycleCallbacks().onActivityResumed(this.activity);
    }
    final Activity activity;
}
