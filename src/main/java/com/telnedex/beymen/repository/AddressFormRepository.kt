/*
 * Wraps CategoryFactory's address-form calls in safeApiCall. It deletes, inserts or updates an
 * address, and loads city, district and neighborhood lists, each looked up by the ID passed in.
 */
package com.telnedex.beymen.repository

import com.telnedex.beymen.data.safeApiCall
import com.telnedex.beymen.data.remote.factories.CategoryFactory
import com.telnedex.beymen.model.AddressModel

/**
 * Each call is wrapped in safeApiCall, so callers get its result wrapper instead of handling factory
 * exceptions themselves.
 */
class AddressFormRepository(val categoryFactory: CategoryFactory) {

    suspend fun addressDelete(addressID: String) = safeApiCall {
        categoryFactory.deleteAddress(addressID)
    }

    /**
     * When isReturned is true, the model goes to updateAddress; otherwise it goes to
     * insertAddress.
     */
    suspend fun addressInsertUpdate(addressModel: AddressModel, isReturned: Boolean) = safeApiCall {
        if (isReturned)
            categoryFactory.updateAddress(addressModel)
        else
            categoryFactory.insertAddress(addressModel)
    }

    suspend fun getCityList(countryID: String) = safeApiCall {
        categoryFactory.getCityList(countryID)
    }

    suspend fun getDistrictList(cityID: String) = safeApiCall {
        categoryFactory.getDistrictList(cityID)
    }

    suspend fun getNeighborhoodList(districtID: String) = safeApiCall {
        categoryFactory.getNeighborhoodList(districtID)
    }
}
