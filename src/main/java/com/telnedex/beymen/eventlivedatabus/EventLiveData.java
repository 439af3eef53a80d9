/*
 * A LiveData whose removeObserver deletes key liveDataKey from LiveDataBus.eventLiveDataMap once
 * no observers remain; the only constructor sets that key to 0.
 */
package com.telnedex.beymen.eventlivedatabus;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

public class EventLiveData<T> extends LiveData<T> {
    public final int liveDataKey;

    public EventLiveData() {
        liveDataKey = 0;
    }

    @Override
    public final void removeObserver(@NonNull Observer<? super T> observer) {
        super.removeObserver(observer);
        if (!hasObservers()) {
            LiveDataBus.eventLiveDataMap.remove(liveDataKey);
        }
    }

}
