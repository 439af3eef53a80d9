/*
 * Declares Retrofit calls that fetch a product's safety detail for a store and the coupons that
 * suit a given request.
 */
package com.telnedex.beymen.v2.data.service

import com.telnedex.beymen.model.responses.CustomerCouponResponseModel
import com.telnedex.beymen.v2.data.model.base.BaseResponseModelV2
import com.telnedex.beymen.v2.data.model.request.CustomerCouponRequestModel
import com.telnedex.beymen.v2.data.model.response.productdetail.DetailProductAndDocumentResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface DetailProductAndDocumentService {

    /**
     * Both ids are non-null Ints sent as query values, so the store is chosen on each call.
     */
    @GET("product/safety-detail")
    suspend fun getSafetyDetail(
        @Query("productId") productId: Int,
        @Query("storeId") storeId: Int
    ): BaseResponseModelV2<DetailProductAndDocumentResponse>

    /**
     * Uses POST so the request model travels as a JSON body rather than in the URL.
     */
    @POST("product/get-suitable-coupons")
    suspend fun getSuitableCoupons(
        @Body customerCouponRequestModel: CustomerCouponRequestModel
    ): BaseResponseModelV2<CustomerCouponResponseModel>

}
