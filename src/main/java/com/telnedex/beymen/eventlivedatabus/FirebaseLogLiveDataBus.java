/*
 * Holds one static, int-keyed SparseArray of EventLiveData instances shared process-wide.
 */
package com.telnedex.beymen.eventlivedatabus;

import android.util.SparseArray;

public final class FirebaseLogLiveDataBus {

    public static final SparseArray<EventLiveData> firebaseLiveDataMap = new SparseArray<>();


}
