/*
 * On any uncaught exception, passes LogLocation.c the tag ExecutorUtil and a message naming the
 * thread, without the throwable.
 */
package threading;

import com.huawei.location.lite.common.log.LogLocation;

public final class ThreadExceptionHandler implements Thread.UncaughtExceptionHandler {
    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        LogLocation.c("ExecutorUtil", "thread name:" + thread.getName() + ", uncaughtException.");
    }
}
