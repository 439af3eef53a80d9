/*
 * Adapts a Handler to Executor: each execute posts the runnable, so it runs later on the handler's
 * looper thread rather than the caller's.
 */
package app.player.dispatch;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {
    public final Handler handler;

    public HandlerExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable runnable) {
        this.handler.post(runnable);
    }
}
