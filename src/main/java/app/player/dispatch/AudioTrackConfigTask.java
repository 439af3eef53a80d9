/*
 * Captures the dispatcher, the track config and the selector int in final fields at construction,
 * so run can execute later and still forward exactly the values it was given.
 */
package app.player.dispatch;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.AudioSink;

/**
 * Sends an audio track config to the listener, type 0 going to audioTrackInitialized and any other value to audioTrackReleased.
 */
public final class AudioTrackConfigTask implements Runnable {
    public final AudioSink.AudioTrackConfig config;
    public final AudioRendererEventListener.EventDispatcher dispatcher;
    public final int type;

    public AudioTrackConfigTask(AudioRendererEventListener.EventDispatcher dispatcher, AudioSink.AudioTrackConfig config, int type) {
        this.type = type;
        this.dispatcher = dispatcher;
        this.config = config;
    }

    @Override
    public final void run() {
        AudioSink.AudioTrackConfig trackConfig = this.config;
        AudioRendererEventListener.EventDispatcher eventDispatcher = this.dispatcher;
        int taskType = this.type;
        // Calling getClass() has no effect except to throw NullPointerException here when the
        // dispatcher is null, before either callback is chosen.
        eventDispatcher.getClass();
        switch (taskType) {
            case 0: {
                eventDispatcher.audioTrackInitialized(trackConfig);
                return;
            }
            // Any type other than 0, such as 1 or -1, selects audioTrackReleased.
            default: {
                eventDispatcher.audioTrackReleased(trackConfig);
                return;
            }
        }
    }
}
