/*
 * Declares address, guest-address and location-lookup operations, each returning a Flow of
 * NetworkResult so callers collect outcomes instead of receiving values directly.
 */
package com.telnedex.beymen.v2.data.repository

import com.telnedex.beymen.model.AddressModel
import com.telnedex.beymen.model.CityModel
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.flow.Flow

interface AddressRepositoryV2 {
    fun getAddressList(easyReturnGuestUser: Boolean): Flow<NetworkResult<List<AddressModel>?>>
    /**
     * Results typed Any? give callers no specific payload type to rely on.
     */
    fun deleteAddress(addressId: String): Flow<NetworkResult<Any?>>
    fun actionFavoriteAddress(addressId: String, isFavorite: Boolean): Flow<NetworkResult<List<AddressModel>?>>
    fun getGuestAddress(): Flow<NetworkResult<AddressModel?>>
    fun addressInsertUpdate(address: AddressModel, easyReturnGuestUser: Boolean): Flow<NetworkResult<Any?>>
    /**
     * City, district and neighborhood lookups each take the id of the level above and all return
     * CityModel items.
     */
    fun getCityList(countryId: String): Flow<NetworkResult<List<CityModel>?>>
    fun getDistrictList(cityId: String): Flow<NetworkResult<List<CityModel>?>>
    fun getNeighborhoodList(districtId: String): Flow<NetworkResult<List<CityModel>?>>
}
