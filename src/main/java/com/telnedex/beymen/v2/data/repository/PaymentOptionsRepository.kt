/*
 * Declares one contract: loading order products as a Flow of NetworkResult, whose cart model may
 * be null.
 */
package com.telnedex.beymen.v2.data.repository

import com.telnedex.beymen.model.responses.CartResponseModel
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.flow.Flow

interface PaymentOptionsRepository{

    fun getOrderProducts(isPickUp: Boolean?, isSinglePackage: Boolean, isMultipleGiftPackage: Boolean): Flow<NetworkResult<CartResponseModel?>>

}
