/*
 * Fetches cosmetic product alternatives by passing the request model unchanged to the product
 * service through the shared sendRequest helper, always with false as its second argument.
 */
package com.telnedex.beymen.v2.data.repository

import com.telnedex.beymen.v2.data.model.response.productdetail.CosmeticProductRequestModel
import com.telnedex.beymen.v2.data.service.ProductSfService
import com.telnedex.beymen.v2.data.util.network.sendRequest
import javax.inject.Inject

class CosmeticAlternativesRepositoryImpl @Inject constructor(
    private val productSfService: ProductSfService
) : CosmeticAlternativesRepository {
    /**
     * The interface declares no methods, so callers must hold the concrete class type to reach
     * this one.
     */
    fun getCosmeticProductAlternatives(
        cosmeticProductRequestModel: CosmeticProductRequestModel
    ) = sendRequest({
            productSfService.getCosmeticAlternatives(cosmeticProductRequestModel)
        },
        false
    )

}
