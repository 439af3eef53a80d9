/*
 * Declares the payment init GET, which sends all data as headers. storeId 12 is sent as the
 * X-StoreId text 12, and null string values drop their headers.
 */
package com.example.contactlesspaymentapp.repository.api.service

import okhttp3.ResponseBody

import retrofit2.http.GET
import retrofit2.http.Header

interface InitApiService {

    @GET("payments/init")
    suspend fun initPayment(
        @Header("Customer") customerGuid: String?,
        @Header("Client") client: String?,
        @Header("ClientVersion") clientVersion: String?,
        @Header("X-StoreId") storeId: Int
    ): ResponseBody

}
