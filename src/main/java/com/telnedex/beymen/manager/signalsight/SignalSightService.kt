/*
 * Retrofit interface that posts a JSON map to "push", relative to the client's base URL.
 */
package com.telnedex.beymen.manager.signalsight

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface SignalSightService {
    @POST("push")
    suspend fun pushEvent(@Body requestBody: MutableMap<String, Any>): Response<SignalSightEventResponseModel>
}
