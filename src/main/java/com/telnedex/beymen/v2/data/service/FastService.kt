/*
 * Declares Retrofit calls for same-day delivery lookups: the cities, the districts of one city,
 * every location, and a yes-or-no check of fast availability for a request.
 */
package com.telnedex.beymen.v2.data.service

import com.telnedex.beymen.v2.data.model.base.BaseResponseModelV2
import com.telnedex.beymen.v2.data.model.request.CheckFastAvailabilityRequest
import com.telnedex.beymen.v2.data.model.response.availableReturnHomeLocation.AvailableReturnHomeLocationResponseModel
import com.telnedex.beymen.v2.data.model.response.homepage.CityModel
import java.util.ArrayList
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface FastService {

    /**
     * Takes no input; the cities come back as a list of CityModel.
     */
    @POST("lookup/samedaydelivery/address/cities")
    suspend fun getSameDayDeliveryCities(): BaseResponseModelV2<ArrayList<CityModel>>

    /**
     * cityId fills the path segment, so "34" requests lookup/samedaydelivery/address/34/districts;
     * districts reuse the CityModel type.
     */
    @GET("lookup/samedaydelivery/address/{cityId}/districts")
    suspend fun getSameDayDeliveryDistricts(@Path("cityId") cityId: String)
            : BaseResponseModelV2<ArrayList<CityModel>>

    /**
     * Posts the request as JSON; the answer is a single Boolean in the wrapper's payload.
     */
    @POST("products/check-fast-availability")
    suspend fun checkFastAvailability(@Body request: CheckFastAvailabilityRequest)
            : BaseResponseModelV2<Boolean>

    @GET("lookup/samedaydelivery/address/alllocations")
    suspend fun getAllLocations()
            : BaseResponseModelV2<AvailableReturnHomeLocationResponseModel>
}
