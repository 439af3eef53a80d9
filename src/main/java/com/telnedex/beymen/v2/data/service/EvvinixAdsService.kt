/*
 * Retrofit interface that POSTs one serialized event to the ad endpoint and suspends until the
 * wrapped response arrives.
 */
package com.telnedex.beymen.v2.data.service

import com.telnedex.beymen.v2.data.model.base.BaseResponseModelV2
import retrofit2.http.Body
import retrofit2.http.POST

interface EvvinixAdsService {
    @POST("ad/send-event")
    suspend fun sendEvent(@Body event: EvvinixEvent): BaseResponseModelV2<Any>
}
