/*
 * Fetches the offline store list through safeApiCall, the same call
 * StoreLocationsRepository.getStores makes.
 */
package com.telnedex.beymen.repository

import com.telnedex.beymen.data.remote.factories.StoreFactory
import com.telnedex.beymen.data.safeApiCall

class StoreStockListRepository(
    val storeFactory: StoreFactory
) {

    suspend fun getStores() = safeApiCall {
        storeFactory.getOfflineStoreList()
    }
}
