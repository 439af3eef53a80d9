/*
 * Declares how order products are fetched, as a Flow of NetworkResult holding a nullable cart
 * model.
 */
package com.telnedex.beymen.v2.data.repository

import com.telnedex.beymen.model.responses.CartResponseModel
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.flow.Flow

interface DeliveryInformationRepository {
    /**
     * Both flags default to null when omitted.
     */
    fun getOrderProducts(isSinglePackage: Boolean? = null, isMultipleGiftPackage: Boolean? = null): Flow<NetworkResult<CartResponseModel?>>
}
