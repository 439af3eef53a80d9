/*
 * Declares a suspend POST to push that sends the map as the JSON request body.
 */
package com.telnedex.beymen.v2.analytics.signalsight

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface SignalSightServiceV2 {

    @POST("push")
    suspend fun sendEvent(@Body requestBody: Map<String, Any?>): Response<SignalSightEventResponseModelV2>
}
