/*
 * Reports a decoder's initialization, meaning its name and two long times, to either the audio or
 * the video event dispatcher, chosen by type; target is typed as Object so one class serves both
 * dispatcher kinds.
 */
package app.player.dispatch;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

public final class NamedValueDispatchTask implements Runnable {
    public final long endTime;
    public final String name;
    public final long startTime;
    /**
     * Must be an AudioRendererEventListener.EventDispatcher when type is 0 and a
     * VideoRendererEventListener.EventDispatcher for any other type, or the cast in run throws
     * ClassCastException.
     */
    public final Object target;
    public final int type;

    public NamedValueDispatchTask(Object target, String name, long startTime, long endTime, int type) {
        this.type = type;
        this.target = target;
        this.name = name;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                AudioRendererEventListener.EventDispatcher eventDispatcher = (AudioRendererEventListener.EventDispatcher) this.target;
                eventDispatcher.getClass();
                eventDispatcher.decoderInitialized(this.name, this.startTime, this.endTime);
                return;
            }
            // Every non-zero type goes to the video dispatcher, including negative values.
            default: {
                VideoRendererEventListener.EventDispatcher eventDispatcher = (VideoRendererEventListener.EventDispatcher) this.target;
                eventDispatcher.getClass();
                eventDispatcher.decoderInitialized(this.name, this.startTime, this.endTime);
                return;
            }
        }
    }
}
