package com.telnedex.beymen.v2.presentation.homepage

import com.google.gson.JsonObject
import retrofit2.http.GET

/**
 * The device's public IP address (api.ipify.org), sent with the customer's agreement decisions.
 */
interface IpService {
    @GET("?format=json")
    suspend fun getIpAddress(): JsonObject
}
