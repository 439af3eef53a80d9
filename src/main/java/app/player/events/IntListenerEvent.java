package app.player.events;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

/**
 * Wraps one int for delivery to AnalyticsListener callbacks; the event time and both position
 * arguments are accepted but never stored.
 */
public final class IntListenerEvent implements ListenerSet.Event {
    public final int value;

    public IntListenerEvent(AnalyticsListener.EventTime eventTime, int value, Player.PositionInfo oldPosition, Player.PositionInfo newPosition) {
        this.value = value;
    }

    @Override
    public final void invoke(Object listener) {
        AnalyticsListener analyticsListener = (AnalyticsListener) listener;
        // Throws NullPointerException on a null listener before the callback runs.
        analyticsListener.getClass();
        analyticsListener.d(this.value);
    }
}
