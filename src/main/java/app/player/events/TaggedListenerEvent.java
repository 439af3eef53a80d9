/*
 * Combines three roles: a ListenerSet.Event whose invoke branches on an int type, a
 * FeatureManager.Callback that switches CodelessManager on or off, and static Parcel helpers.
 * Constructors keep only the type; event times, load info and other arguments are not stored, and
 * four constructors fix the type whatever is passed. The Parcel helpers write or read in a fixed
 * order that the matching side has to follow.
 */
package app.player.events;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;

import com.facebook.appevents.codeless.CodelessManager;
import com.facebook.appevents.internal.ActivityLifecycleTracker;
import com.facebook.internal.FeatureManager;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TaggedListenerEvent implements ListenerSet.Event, FeatureManager.Callback {
    /**
     * The only state; every constructor reduces its arguments to this one int, which invoke
     * switches on.
     */
    public final int type;

    /**
     * Type 26 has no case of its own, so invoke takes the default branch for this instance.
     */
    public TaggedListenerEvent() {
        this.type = 26;
    }

    public TaggedListenerEvent(AnalyticsListener.EventTime eventTime, int type) {
        this.type = type;
    }

    /**
     * Both int arguments are ignored and the type is always 4.
     */
    public TaggedListenerEvent(AnalyticsListener.EventTime eventTime, int type, int type2) {
        this.type = 4;
    }

    /**
     * The type comes from the third argument, not the second: new TaggedListenerEvent(t, 3, 7,
     * (byte) 0) gets type 7.
     */
    public TaggedListenerEvent(AnalyticsListener.EventTime eventTime, int type, int type2, byte tag) {
        this.type = type2;
    }

    /**
     * Fixed type 8; both longs are dropped.
     */
    public TaggedListenerEvent(AnalyticsListener.EventTime eventTime, int type, long firstValue, long secondValue) {
        this.type = 8;
    }

    public TaggedListenerEvent(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int type) {
        this.type = type;
    }

    public TaggedListenerEvent(AnalyticsListener.EventTime eventTime, Object value, int type) {
        this.type = type;
    }

    /**
     * Fixed type 0 whatever the name and longs are.
     */
    public TaggedListenerEvent(AnalyticsListener.EventTime eventTime, String name, long firstValue, long secondValue) {
        this.type = 0;
    }

    public TaggedListenerEvent(AnalyticsListener.EventTime eventTime, boolean flag, int type) {
        this.type = type;
    }

    /**
     * Reads exactly one element from the current parcel position, appends it to list and returns
     * base + increment; the sum wraps on int overflow, so Integer.MAX_VALUE + 1 gives
     * Integer.MIN_VALUE.
     */
    public static int readAndAccumulate(Parcelable.Creator creator, Parcel parcel, ArrayList list, int base, int increment) {
        list.add(creator.createFromParcel(parcel));
        return base + increment;
    }

    /**
     * Writes value and then the list size, and returns an iterator so the caller writes the
     * elements next; a reader must read the two ints in that order before the elements.
     */
    public static Iterator writeListHeader(Parcel parcel, int value, List list) {
        parcel.writeInt(value);
        parcel.writeInt(list.size());
        return list.iterator();
    }

    /**
     * second is unboxed, so a null Integer throws NullPointerException after first has already
     * been written.
     */
    public static void writeIntPair(Parcel parcel, int first, Integer second) {
        parcel.writeInt(first);
        parcel.writeInt(second.intValue());
    }

    @Override // com.facebook.internal.FeatureManager.Callback
    public void onCompleted(boolean enabled) {
        ActivityLifecycleTracker tracker = ActivityLifecycleTracker.INSTANCE;
        // true enables CodelessManager and false disables it; each path returns without acting if
        // CrashShieldHandler already marks the CodelessManager class as crashing.
        if (enabled) {
            CodelessManager codelessManager = CodelessManager.INSTANCE;
            if (CrashShieldHandler.isObjectCrashing(CodelessManager.class)) {
                return;
            }
            try {
                CodelessManager.enable();
                return;
            } catch (Throwable throwable) {
                CrashShieldHandler.handleThrowable(throwable, CodelessManager.class);
                return;
            }
        }
        CodelessManager codelessManager = CodelessManager.INSTANCE;
        if (CrashShieldHandler.isObjectCrashing(CodelessManager.class)) {
            return;
        }
        try {
            CodelessManager.disable();
        } catch (Throwable throwable) {
            CrashShieldHandler.handleThrowable(throwable, CodelessManager.class);
        }
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object listener) {
        // Every branch, including default for 26 or any value outside 0 to 24, only casts and
        // calls getClass(): a non-AnalyticsListener throws ClassCastException, a null throws
        // NullPointerException, and no AnalyticsListener callback is made.
        switch (this.type) {
            case 0:
                ((AnalyticsListener) listener).getClass();
                return;
            case 1:
                ((AnalyticsListener) listener).getClass();
                return;
            case 2:
                ((AnalyticsListener) listener).getClass();
                return;
            case 3:
                ((AnalyticsListener) listener).getClass();
                return;
            case 4:
                ((AnalyticsListener) listener).getClass();
                return;
            case 5:
                ((AnalyticsListener) listener).getClass();
                return;
            case 6:
                ((AnalyticsListener) listener).getClass();
                return;
            case 7:
                ((AnalyticsListener) listener).getClass();
                return;
            case 8:
                ((AnalyticsListener) listener).getClass();
                return;
            case 9:
                ((AnalyticsListener) listener).getClass();
                return;
            case 10:
                ((AnalyticsListener) listener).getClass();
                return;
            case 11:
                ((AnalyticsListener) listener).getClass();
                return;
            case 12:
                ((AnalyticsListener) listener).getClass();
                return;
            case 13:
                ((AnalyticsListener) listener).getClass();
                return;
            case 14:
                ((AnalyticsListener) listener).getClass();
                return;
            case 15:
                ((AnalyticsListener) listener).getClass();
                return;
            case 16:
                ((AnalyticsListener) listener).getClass();
                return;
            case 17:
                ((AnalyticsListener) listener).getClass();
                return;
            case 18:
                ((AnalyticsListener) listener).getClass();
                return;
            case 19:
                ((AnalyticsListener) listener).getClass();
                return;
            case 20:
                ((AnalyticsListener) listener).getClass();
                return;
            case 21:
                ((AnalyticsListener) listener).getClass();
                return;
            case 22:
                ((AnalyticsListener) listener).getClass();
                return;
            case 23:
                ((AnalyticsListener) listener).getClass();
                return;
            case 24:
                ((AnalyticsListener) listener).getClass();
                return;
            default:
                ((AnalyticsListener) listener).getClass();
                return;
        }
    }
}
