/*
 * Receives the fetched card list in GET_CARDS mode, or onError when the fetch or its token refresh
 * fails.
 */
package com.telnedex.beymen.utils;

import pelriren.masterpass.data.MasterPassCard;

import java.util.ArrayList;

public interface MasterpassGetCardsCallback {
    void onCardsLoaded(ArrayList<MasterPassCard> arrayList);

    void onError();
}
