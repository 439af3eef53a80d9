package app.player.events;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

/**
 * Carries an event time, an int and a position to AnalyticsListener.onDroppedVideoFrames; startTimeMs is taken but
 * not kept.
 */
public final class TimedLongEvent implements ListenerSet.Event {
    public final long position;
    public final AnalyticsListener.EventTime time;
    public final int value;

    public TimedLongEvent(AnalyticsListener.EventTime time, int value, long position, long startTimeMs) {
        this.time = time;
        this.value = value;
        this.position = position;
    }

    @Override
    public final void invoke(Object listener) {
        ((AnalyticsListener) listener).onDroppedVideoFrames(this.time, this.value, this.position);
    }
}
