/*
 * Offers three independent lookups: saved addresses, cities by country, and pickup locations by
 * city. Each is one factory call wrapped in safeApiCall, and nothing is kept between calls.
 */
package com.telnedex.beymen.repository

import com.telnedex.beymen.data.remote.factories.CategoryFactory
import com.telnedex.beymen.data.remote.factories.StoreFactory
import com.telnedex.beymen.data.safeApiCall

class StoreAddressRepository(
    val categoryFactory: CategoryFactory,
    val storeFactory: StoreFactory
) {
    suspend fun getAddresses() = safeApiCall { categoryFactory.getAddressList() }

    /**
     * The country ID goes unchanged to the click-and-collect city query.
     */
    suspend fun getCities(countryID: Int) = safeApiCall { storeFactory.getCitiesForClickAndCollect(countryID) }

    suspend fun getStores(cityID: Int) = safeApiCall { storeFactory.getPickupLocations(cityID) }
}
