/*
 * Declares one suspend Retrofit POST that sends a cosmetic product request body and returns the
 * cosmetic alternatives.
 */
package com.telnedex.beymen.v2.data.service

import com.telnedex.beymen.v2.data.model.base.BaseResponseModelV2
import com.telnedex.beymen.v2.data.model.response.productdetail.CosmeticProductRequestModel
import com.telnedex.beymen.v2.data.model.response.productdetail.CosmeticProductResponseModel
import retrofit2.http.Body
import retrofit2.http.POST

interface ProductSfService {

    /**
     * The request model is converted to the JSON body.
     */
    @POST("product/get-product-cosmetic-alternatives")
    suspend fun getCosmeticAlternatives(
        @Body cosmeticProductRequestModel: CosmeticProductRequestModel
    ): BaseResponseModelV2<CosmeticProductResponseModel>
}
