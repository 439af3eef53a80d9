package com.telnedex.beymen.data.remote.factories

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * The floodlight activity URL is requested as given.
 */
interface FloodlightFactory {

    @GET
    suspend fun sendRequest(@Url url: String): Response<ResponseBody>
}
