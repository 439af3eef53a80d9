/*
 * Fields are final and set once, so the same event object can be handed to each listener of a
 * ListenerSet in turn.
 */
package app.player.events;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

/**
 * Delivers a position discontinuity (event time, reason and both positions) to AnalyticsListener
 * callbacks.
 */
public final class IntListenerEvent implements ListenerSet.Event {
    public final int value;
    public final AnalyticsListener.EventTime eventTime;
    public final Player.PositionInfo oldPosition;
    public final Player.PositionInfo newPosition;

    public IntListenerEvent(AnalyticsListener.EventTime eventTime, int value, Player.PositionInfo oldPosition, Player.PositionInfo newPosition) {
        this.value = value;
        this.eventTime = eventTime;
        this.oldPosition = oldPosition;
        this.newPosition = newPosition;
    }

    @Override
    public final void invoke(Object listener) {
        AnalyticsListener analyticsListener = (AnalyticsListener) listener;
        analyticsListener.getClass();
        // Both overloads are called, reason-only first, so a listener that overrides either one
        // receives the discontinuity, and one that overrides both sees it through each.
        analyticsListener.onPositionDiscontinuity(this.eventTime, this.value);
        analyticsListener.onPositionDiscontinuity(this.eventTime, this.oldPosition, this.newPosition, this.value);
    }
}
