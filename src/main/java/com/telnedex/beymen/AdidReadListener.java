/*
 * Stores the Adjust device id in the static BeymenApplication.adId when the Adjust SDK delivers
 * it.
 */
package com.telnedex.beymen;

import com.adjust.sdk.OnAdidReadListener;

public final class AdidReadListener implements OnAdidReadListener {
    @Override
    public final void onAdidRead(String adid) {
        BeymenApplication.adId = adid;
    }
}
