/*
 * Runnable that, for one activity, resets ActivityHelper state for it, connects the VisualManager
 * singleton to it, then attaches PreviewHelper, in that order.
 */
package com.huawei.hms.dtm.core;

import android.app.Activity;

class ActivityResumeTask2 implements Runnable {

    final VisualController owner;

    final Activity activity;

    public ActivityResumeTask2(VisualController owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void run() {
        ActivityHelper.reset(activity);
        VisualManager.getInstance().connect(activity);
        PreviewHelper.attach(activity);
    }
}
