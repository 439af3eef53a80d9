/*
 * Thread factory that names every thread it creates with the configured name. The type field also
 * decides whether each thread runs at maximum priority.
 */
package app.dispatch;


public final class NamedThreadFactory implements java.util.concurrent.ThreadFactory {
    public final int type;
    public final String threadName;

    public NamedThreadFactory(String threadName, int type) {
        this.type = type;
        this.threadName = threadName;
    }

    public Thread newThread(Runnable runnable) {
        String name = this.threadName;
        // Type 0 keeps the priority the new thread inherits. Any other value raises it to
        // Thread.MAX_PRIORITY.
        switch (type) {
            case 0: {
                return new Thread(runnable, name);
            }
            default: {
                Thread thread = new Thread(runnable, name);
                thread.setPriority(Thread.MAX_PRIORITY);
                return thread;
            }
        }
    }
}
