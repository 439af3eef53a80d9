/*
 * Agreement text endpoints that return raw bodies. Path values are bound by name, not position, so
 * getRemoteSales("card", 42) fetches agreements/42/remote-sales/card even though paymentMethod
 * comes first in the signature.
 */
package com.example.contactlesspaymentapp.repository.api.service

import okhttp3.ResponseBody

import retrofit2.http.GET
import retrofit2.http.Path

interface AgreementsService {

    @GET("agreements/{code}/remote-sales/{payment}")
    suspend fun getRemoteSales(
        @Path("payment") paymentMethod: String?,
        @Path("code") code: Long?
    ): ResponseBody

    @GET("agreements/{code}/preinfo/{payment}")
    suspend fun getPreinfo(
        @Path("payment") paymentMethod: String?,
        @Path("code") code: Long?
    ): ResponseBody

    @GET("mbcheckout/PrivacyNotice")
    suspend fun getPrivacyNotice(
    ): ResponseBody

}
