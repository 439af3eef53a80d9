/*
 * Declares one suspend Retrofit GET that returns the installment options for a price and a maximum
 * installment count.
 */
package com.telnedex.beymen.v2.data.service

import com.telnedex.beymen.model.responses.InstallmentOptionResponseModel
import com.telnedex.beymen.v2.data.model.base.BaseResponseModelV2
import retrofit2.http.GET
import retrofit2.http.Query

interface InstallmentOptionService {
    /**
     * Both values are written as query text. For example, price 1250.0 and count 6 give
     * price=1250.0&maxInstallmentCount=6. A null price is dropped from the URL.
     */
    @GET("mbCheckout/InstallmentInfo")
    suspend fun getInstallmentInfo(
        @Query("price") price: Double?,
        @Query("maxInstallmentCount") maxInstallmentCount: Int
    ): BaseResponseModelV2<List<InstallmentOptionResponseModel>>
}
