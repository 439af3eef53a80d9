/*
 * Declares one Retrofit call that sends a URL and returns the matching DeeplinkResponseModel
 * inside BaseResponseModelV2.
 */
package com.telnedex.beymen.v2.data.service

import com.telnedex.beymen.model.responses.DeeplinkResponseModel
import com.telnedex.beymen.v2.data.model.base.BaseResponseModelV2
import retrofit2.http.GET
import retrofit2.http.Query

interface DeeplinkService {
    /**
     * Retrofit URL-encodes the passed url as the value of the url query parameter.
     */
    @GET("mbdeeplink/get")
    suspend fun getDeeplink(@Query("url") url: String): BaseResponseModelV2<DeeplinkResponseModel>
}
