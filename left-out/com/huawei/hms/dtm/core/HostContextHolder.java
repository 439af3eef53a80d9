/*
 * Static holder for the app and host application contexts, which init sets. Each getter waits up
 * to 300 ms on a one-shot latch so that early callers on other threads can wait for init. After
 * the wait it returns whatever is set, which can still be null on timeout.
 */
package com.huawei.hms.dtm.core;

import android.content.Context;

import com.huawei.hms.dtm.core.util.Logger;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class HostContextHolder {
    private static Context appContext;

    /**
     * Count of one: the first init releases all waiters. Later init calls still overwrite the
     * contexts.
     */
    private static CountDownLatch initLatch = new CountDownLatch(1);

    private static Context hostContext;

    public static Context getAppContext() {
        try {
            initLatch.await(300, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            // An interrupted wait is logged, and the field is returned as it stands.
            Logger.error("Before initialize");
        }
        return appContext;
    }
    public static Context getHostContext() {
        try {
            initLatch.await(300, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Logger.error("Before initialize");
        }
        return hostContext;
    }

    public static String getResourceString(int resId) {
        try {
            initLatch.await(300, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Logger.error("Before initialize");
        }
        Context context = hostContext;
        // Resolves against the host context, not the app context, and returns placeholder text
        // when it is unset.
        return context == null ? "error:not initialized" : context.getString(resId);
    }

    /**
     * A null argument leaves that field unchanged, yet the latch is released anyway, so getters
     * stop waiting.
     */
    public static void init(Context context, Context hostContext) {
        if (context != null) {
            appContext = context.getApplicationContext();
        }

        if (hostContext != null) {
            HostContextHolder.hostContext = hostContext.getApplicationContext();
        }

        initLatch.countDown();
    }

}
