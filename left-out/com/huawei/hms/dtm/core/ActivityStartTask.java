/*
 * Runnable that only connects the VisualManager singleton to the given activity; unlike
 * ActivityResumeTask2, it does no reset and no preview attach.
 */
package com.huawei.hms.dtm.core;

import android.app.Activity;

class ActivityStartTask implements Runnable {
    final VisualController owner;

    final Activity activity;

    public ActivityStartTask(VisualController owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void run() {
        VisualManager.getInstance().connect(activity);
    }
}
