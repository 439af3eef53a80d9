/*
 * Declares one suspend Retrofit GET that lists the click-and-collect pickup locations for a city,
 * given its numeric id.
 */
package com.telnedex.beymen.v2.data.service

import com.telnedex.beymen.model.responses.deliveryStore.ClickCollectStoreResponseModel
import com.telnedex.beymen.v2.data.model.base.BaseResponseModelV2
import retrofit2.http.GET
import retrofit2.http.Query

interface LookUpService {
    @GET("mbLookup/GetPickupLocationListByCityId")
    suspend fun getPickupLocations(
        @Query("cityId") cityID: Int
    ): BaseResponseModelV2<List<ClickCollectStoreResponseModel>>
}
