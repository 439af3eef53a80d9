/*
 * Holds the dispatcher, counters and selector in final fields so run can be posted and executed
 * later with the same values; the disabled path first synchronizes on the counters object.
 */
package app.player.dispatch;

import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;

/**
 * Runnable that sends decoder counters to the audio listener, type 0 going to enabled and any other
 * value to disabled.
 */
public final class DecoderCountersTask implements Runnable {
    public final DecoderCounters counters;
    public final AudioRendererEventListener.EventDispatcher dispatcher;
    public final int type;

    public DecoderCountersTask(AudioRendererEventListener.EventDispatcher dispatcher, DecoderCounters counters, int type) {
        this.type = type;
        this.dispatcher = dispatcher;
        this.counters = counters;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                AudioRendererEventListener.EventDispatcher eventDispatcher = this.dispatcher;
                // getClass() only forces a NullPointerException here if the dispatcher is null.
                eventDispatcher.getClass();
                eventDispatcher.enabled(this.counters);
                return;
            }
            default: {
                AudioRendererEventListener.EventDispatcher eventDispatcher = this.dispatcher;
                DecoderCounters decoderCounters = this.counters;
                eventDispatcher.getClass();
                // Entering and leaving the counters' monitor waits for any thread holding that
                // lock, and makes writes done under the lock visible here before disabled receives
                // the counters.
                synchronized (decoderCounters) {
                }
                eventDispatcher.disabled(decoderCounters);
                return;
            }
        }
    }
}
