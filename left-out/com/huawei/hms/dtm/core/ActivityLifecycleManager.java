/*
 * Hooks the app's activity lifecycle so that each resumed activity starts a fresh tracking session
 * in ActivityTrackingManager and each pause stops it. initialize registers one callback object on
 * the Application and stores it statically. Because an activity may already be in the foreground
 * by then, it posts an ActivityResumeTask to that activity's UI thread; the task replays the
 * resume through getLifecycleCallbacks. release unregisters the callback, stops tracking and
 * clears the flag, so a later initialize can register again. All three static entry points
 * synchronize on the class.
 */
package com.huawei.hms.dtm.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.huawei.hms.dtm.core.util.ActivityHolder;

public class ActivityLifecycleManager {
    /**
     * Null until initialize succeeds; ActivityResumeTask reads it through getLifecycleCallbacks.
     */
    private static Application.ActivityLifecycleCallbacks lifecycleCallbacks;
    private static Application application;

    private static boolean initialized = false;

    public static class LifecycleCallbacks implements
            Application.ActivityLifecycleCallbacks {

        private LifecycleCallbacks() {}

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        /**
         * Every resume builds a new tracker, and the matching pause stops and clears it.
         */
        @Override
        public void onActivityResumed(Activity activity) {
            //Begin Session
            ActivityTrackingManager.getInstance().startTracking(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            //Stop Session
            ActivityTrackingManager.getInstance().release();
        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    }

    public static Application.ActivityLifecycleCallbacks getLifecycleCallbacks() {
        return lifecycleCallbacks;
    }

    /**
     * If the application context is not an Application, this returns with initialized still false,
     * so a later call tries again.
     */
    public synchronized static void initialize(Context context) {
        if (initialized) {
            return;
        }
        Context appContext = context.getApplicationContext();

        if (!(appContext instanceof Application)) {
            return;
        }

        application = (Application) appContext;
        lifecycleCallbacks = new LifecycleCallbacks();
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);

        initialized = true;

        //attempt to start session for the activity that is already running
        Activity activity = ActivityHolder.getInstance().getCurrentActivity();

        if (activity != null) {
            // The task runs later on the UI thread and calls onActivityResumed through the stored
            // callbacks, which were assigned above.
            activity.runOnUiThread(new ActivityResumeTask(activity));
        }
    }

    /**
     * Stops any running session even if no activity pauses afterwards.
     */
    public synchronized static void release() {
        if (!initialized) {
            return;
        }

        if (application != null && lifecycleCallbacks != null) {
            application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        }
        ActivityTrackingManager.getInstance().release();
        initialized = false;
    }

    public synchronized static boolean isInitialized() {
        return initialized;
    }
}
