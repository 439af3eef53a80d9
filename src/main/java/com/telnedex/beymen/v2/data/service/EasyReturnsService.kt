/*
 * Declares Retrofit calls under v1/easy-returns for cargo companies, return-home data, and whether
 * return-home is available for given order items.
 */
package com.telnedex.beymen.v2.data.service

import com.telnedex.beymen.v2.data.model.base.BaseResponseModelV2
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface EasyReturnsService {

    @GET("v1/easy-returns/cargo-companies")
    suspend fun getCargoCompanies(): BaseResponseModelV2<List<CargoCompaniesResponseModel>>

    @GET("v1/easy-returns/return-home")
    suspend fun getReturnHome(): BaseResponseModelV2<ReturnHomeResponseModel>

    /**
     * Each orderItemIds entry becomes its own query parameter next to IsAlternativeDelivery, so an
     * entry x to 5 adds x=5 to the query string.
     */
    @GET("v1/easy-returns/availability-return-home")
    suspend fun getAvailabilityReturnHome(
        @Query("IsAlternativeDelivery") isAlternativeDelivery: Boolean,
        @QueryMap orderItemIds: Map<String, Int>
    ): BaseResponseModelV2<AvailabilityResponseModel>

}
