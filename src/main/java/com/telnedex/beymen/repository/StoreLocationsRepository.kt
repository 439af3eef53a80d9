/*
 * Fetches two store lists from one store factory, pickup locations and offline stores, each in its
 * own safeApiCall.
 */
package com.telnedex.beymen.repository

import com.telnedex.beymen.data.remote.factories.StoreFactory
import com.telnedex.beymen.data.safeApiCall

class StoreLocationsRepository(
    val storeFactory: StoreFactory
) {
    suspend fun getPickupStores() = safeApiCall {
        storeFactory.getPickupLocationList()
    }

    suspend fun getStores() = safeApiCall {
        storeFactory.getOfflineStoreList()
    }
}
