/*
 * Holds the getOrderProducts request as a suspend function object. It captures the repository and
 * both package flags so that sendRequest can invoke the request later.
 */
package com.telnedex.beymen.v2.data.repository

import com.telnedex.beymen.model.responses.CartResponseModel
import com.telnedex.beymen.v2.data.model.base.BaseResponseModelV2

internal class DeliveryInformationRepositoryImplGetOrderProductsClosure2(
    private val impl: DeliveryInformationRepositoryImpl,
    private val isSinglePackage: Boolean?,
    private val isMultipleGiftPackage: Boolean?,
) : suspend () -> BaseResponseModelV2<CartResponseModel> {
    /**
     * Always passes true first, and forwards both flags by name unchanged, nulls included.
     */
    override suspend fun invoke(): BaseResponseModelV2<CartResponseModel> =
        impl.orderService.viewCart(true, isSinglePackage = isSinglePackage, isMultipleGiftPackage = isMultipleGiftPackage)
}
