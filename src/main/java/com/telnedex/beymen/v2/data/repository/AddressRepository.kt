/*
 * Declares address operations that each return a Flow of NetworkResult, so callers collect states
 * rather than get a value directly.
 */
package com.telnedex.beymen.v2.data.repository

import com.telnedex.beymen.model.AddressModel
import com.telnedex.beymen.model.responses.easyreturn.SellerInvoiceInfoResponse
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.flow.Flow

interface AddressRepository {
    fun getAddressList(): Flow<NetworkResult<List<AddressModel>?>>
    /**
     * Toggling a favorite returns the address list.
     */
    fun actionFavoriteAddress(addressId: String, isFavorite: Boolean): Flow<NetworkResult<List<AddressModel>?>>
    fun getSellerInvoiceInfoDetails(sellerCode: String): Flow<NetworkResult<SellerInvoiceInfoResponse?>>
}
