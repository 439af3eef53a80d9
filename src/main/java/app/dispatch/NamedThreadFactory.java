package app.dispatch;

import androidx.media3.common.util.Util;

/**
 * Thread factory that names every thread; type 0 keeps the default priority, any other type raises
 * it.
 */
public final class NamedThreadFactory implements java.util.concurrent.ThreadFactory {
    public final int type;
    public final String threadName;

    public NamedThreadFactory(String threadName, int type) {
        this.type = type;
        this.threadName = threadName;
    }

    public Thread newThread(Runnable runnable) {
        String name = this.threadName;
        switch (type) {
            case 0: {
                // the value is not used
                int utilValue = Util.SDK_INT;
                return new Thread(runnable, name);
            }
            default: {
                Thread thread = new Thread(runnable, name);
                // 10 is the highest Java thread priority.
                thread.setPriority(10);
                return thread;
            }
        }
    }
}
