/*
 * Resolves a URL through one deeplink endpoint in two styles: a suspend call, where a null url is
 * dropped from the query, and a Call for callback-style use.
 */
package com.telnedex.beymen.data.remote.factories

import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.DeeplinkResponseModel

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface DeeplinkFactory {
    @GET("mbdeeplink/get")
    suspend fun getDeeplink(@Query("url") url: String?): Response<BaseResponseModel<DeeplinkResponseModel>>

    @GET("mbdeeplink/get")
    fun getDeeplinkCall(@Query("url") url: String): Call<BaseResponseModel<DeeplinkResponseModel>>
}
