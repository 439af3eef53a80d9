/*
 * Packs a dispatcher, an exception and a selector into final fields so the error report can run
 * later as a plain Runnable.
 */
package app.player.dispatch;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;

/**
 * Forwards an exception to the audio listener, type 0 going to audioSinkError and any other value to audioCodecError.
 */
public final class ExceptionDispatchTask implements Runnable {
    public final AudioRendererEventListener.EventDispatcher dispatcher;
    public final Exception exception;
    public final int type;

    public ExceptionDispatchTask(AudioRendererEventListener.EventDispatcher dispatcher, Exception exception, int type) {
        this.type = type;
        this.dispatcher = dispatcher;
        this.exception = exception;
    }

    @Override
    public final void run() {
        Exception error = this.exception;
        AudioRendererEventListener.EventDispatcher eventDispatcher = this.dispatcher;
        int taskType = this.type;
        // A null dispatcher throws NullPointerException here, before either error callback is
        // chosen.
        eventDispatcher.getClass();
        switch (taskType) {
            case 0: {
                eventDispatcher.audioSinkError(error);
                return;
            }
            // Any non-zero type, positive or negative, reports a codec error.
            default: {
                eventDispatcher.audioCodecError(error);
                return;
            }
        }
    }
}
