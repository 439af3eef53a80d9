/*
 * Holds the static int-keyed map of EventLiveData that EventLiveData.removeObserver prunes.
 */
package com.telnedex.beymen.eventlivedatabus;

import android.util.SparseArray;

public final class LiveDataBus {

    public static final SparseArray<EventLiveData> eventLiveDataMap = new SparseArray<>();


}
