/*
 * Declares the store payment method lookup. store fills the path, so store 7 requests
 * payments/store/7/methods, and null header values are left out of the request.
 */
package com.example.contactlesspaymentapp.repository.api.service

import okhttp3.ResponseBody

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface PaymentApiService {

    @GET("payments/store/{storeId}/methods")
    suspend fun getPaymentMethods(
        @Path("storeId") store: Int,
        @Header("Customer") customerGuid: String?,
        @Header("Client") client: String?,
        @Header("ClientVersion") clientVersion: String?
    ): ResponseBody
}
