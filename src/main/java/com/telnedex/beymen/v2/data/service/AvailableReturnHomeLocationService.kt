/*
 * Declares one GET that fetches AvailableReturnHomeLocationResponseModel from v1/easy-returns,
 * wrapped in BaseResponseModelV2.
 */
package com.telnedex.beymen.v2.data.service

import com.telnedex.beymen.v2.data.model.base.BaseResponseModelV2
import com.telnedex.beymen.v2.data.model.response.availableReturnHomeLocation.AvailableReturnHomeLocationResponseModel
import retrofit2.http.GET

interface AvailableReturnHomeLocationService {

    @GET("v1/easy-returns/available-return-home-locations")
    suspend fun getAvailableReturnHomeLocations(): BaseResponseModelV2<AvailableReturnHomeLocationResponseModel>

}
