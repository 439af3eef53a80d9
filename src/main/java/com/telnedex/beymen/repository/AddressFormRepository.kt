package com.telnedex.beymen.repository

import com.telnedex.beymen.data.apiCall
import com.telnedex.beymen.data.remote.factories.CategoryFactory
import com.telnedex.beymen.model.AddressModel

/**
 * Each call is wrapped in apiCall, so callers get its result wrapper instead of handling factory
 * exceptions themselves.
 */
class AddressFormRepository(val categoryFactory: CategoryFactory) {

    suspend fun addressDelete(addressID: String) = apiCall {
        categoryFactory.deleteAddress(addressID)
    }

    suspend fun addressInsertUpdate(addressModel: AddressModel, isReturned: Boolean) = apiCall {
        // isReturned picks update over insert; when true, the model is sent to updateAddress,
        // otherwise a new address is inserted.
        if (isReturned)
            categoryFactory.updateAddress(addressModel)
        else
            categoryFactory.insertAddress(addressModel)
    }

    /**
     * Lookups cascade: the country ID gives cities, a city ID gives districts, a district ID gives
     * neighborhoods.
     */
    suspend fun getCityList(countryID: String) = apiCall {
        categoryFactory.getCityList(countryID)
    }

    suspend fun getDistrictList(cityID: String) = apiCall {
        categoryFactory.getDistrictList(cityID)
    }

    suspend fun getNeighborhoodList(districtID: String) = apiCall {
        categoryFactory.getNeighborhoodList(districtID)
    }
}
