/*
 * Declares one suspend Retrofit call that fetches an agreement by type for a store; type fills the
 * URL path and storeId is sent as the StoreId header.
 */
package com.telnedex.beymen.data.remote.factories

import com.telnedex.beymen.v2.data.model.base.BaseResponseModelV2
import com.telnedex.beymen.v2.data.model.response.AgreementDtoResponseModel

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface AgreementFactory {
    @GET("agreement/type/{type}")
    suspend fun getAgreementByType(
        @Path("type") type: String?,
        @Header("StoreId") storeId: Int
    ): Response<BaseResponseModelV2<AgreementDtoResponseModel>>
}
