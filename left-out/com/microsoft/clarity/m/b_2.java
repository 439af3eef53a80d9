/*
 * Activity lifecycle callbacks for destroy, pause and resume, extending interface a.
 */
package com.microsoft.clarity.m;

import android.app.Activity;

public interface b_2 extends a {
    void onActivityDestroyed(Activity activity);

    void onActivityPaused(Activity activity);

    void onActivityResumed(Activity activity);
}
