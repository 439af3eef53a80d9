/*
 * Declares the installment lookups as Retrofit suspend GETs that return raw bodies. The Customer,
 * Client and ClientVersion headers are omitted when null, and null query values are left out of
 * the URL.
 */
package com.example.contactlesspaymentapp.repository.api.service

import okhttp3.ResponseBody

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface InstallmentApiService {

    /**
     * creditCardNumber is URL-encoded into a path segment, so store 5 and number 4543 yield
     * installments/5/4543/campaigns.
     */
    @GET("installments/{store}/{creditCardNumber}/campaigns")
    suspend fun getCampaigns(
        @Path("store") store: Int,
        @Path("creditCardNumber") creditCardNumber: String,
        @Header("Customer") customerGuid: String?,
        @Header("Client") client: String?,
        @Header("ClientVersion") clientVersion: String?
    ): ResponseBody


    /**
     * Same path as getCampaigns without the campaigns suffix, plus an optional code query that
     * Retrofit omits when null.
     */
    @GET("installments/{store}/{creditCardNumber}")
    suspend fun getInstallments(
        @Header("Customer") customerGuid: String?,
        @Header("Client") client: String?,
        @Header("ClientVersion") clientVersion: String?,
        @Path("store") store: Int,
        @Path("creditCardNumber") creditCardNumber: String,
        @Query("code") code: Long?
    ): ResponseBody


    /**
     * All three queries are optional, so a Price of 150.0 alone gives
     * craftgate/installments?Price=150.0.
     */
    @GET("craftgate/installments")
    suspend fun getCraftgateInstallments(
        @Header("Customer") customerGuid: String?,
        @Header("Client") client: String?,
        @Header("ClientVersion") clientVersion: String?,
        @Query("TransactionCode") transactionCode: Int?,
        @Query("Price") price: Double?,
        @Query("BinNumber") binNumber: Int?,
    ): ResponseBody

}
