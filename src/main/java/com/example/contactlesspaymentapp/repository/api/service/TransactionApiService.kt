/*
 * Declares the transaction endpoints as Retrofit suspend methods that each return the raw
 * ResponseBody. Retrofit's built-in converter handles that return type, so Gson only serializes
 * @Body models. Customer, Client and ClientVersion appear on every method and are dropped when
 * null. Null path values make Retrofit throw IllegalArgumentException before sending, null query
 * values are left out, and a non-2xx response throws HttpException.
 */
package com.example.contactlesspaymentapp.repository.api.service

import com.example.contactlesspaymentapp.model.request.CompleteCraftgateMasterpassRequestModel
import com.example.contactlesspaymentapp.model.request.CompleteCraftgateTransactionRequestBodyModel
import com.example.contactlesspaymentapp.model.request.CompleteGarantiPayRequestBodyModel
import com.example.contactlesspaymentapp.model.request.CompleteMasterpassRequestBodyModel
import com.example.contactlesspaymentapp.model.request.CompleteTransactionRequestBodyModel
import com.example.contactlesspaymentapp.model.request.GenerateMasterpassTokenRequestModel
import com.example.contactlesspaymentapp.model.request.TransactionRequestBody

import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface TransactionApiService {
    /**
     * code 42 requests craftgate/garanti-pay/initialize?code=42, and a null code requests the bare
     * path.
     */
    @GET("craftgate/garanti-pay/initialize")
    suspend fun initGarantiPay(
        @Query("code") code: Long?,
        @Header("Customer") customerGuid: String?,
        @Header("Client") client: String?,
        @Header("ClientVersion") clientVersion: String?
    ): ResponseBody

    /**
     * code 42 posts the model as JSON to transactions/42/garanti_pay/complete.
     */
    @POST("transactions/{code}/garanti_pay/complete")
    suspend fun completeGarantiPay(
        @Path("code") code: Long?,
        @Header("Customer") customerGuid: String?,
        @Header("Client") client: String?,
        @Header("ClientVersion") clientVersion: String?,
        @Body completeGarantiPayRequestBodyModel: CompleteGarantiPayRequestBodyModel
    ): ResponseBody

    /**
     * A null code throws IllegalArgumentException in Retrofit before any request is sent.
     */
    @GET("transactions/{code}/garanti_pay/prepare-to-complete")
    suspend fun prepareGarantiPayToComplete(
        @Path("code") code: Long?,
        @Header("Customer") customerGuid: String?,
        @Header("Client") client: String?,
        @Header("ClientVersion") clientVersion: String?
    ): ResponseBody

    /**
     * Combines a path code and a store query: code 42 with store 3 gives
     * transactions/42/credit_card/prepare-to-complete?store=3.
     */
    @GET("transactions/{code}/credit_card/prepare-to-complete")
    suspend fun prepareCreditCardToComplete(
        @Path("code") code: Long?,
        @Query("store") store: Int,
        @Header("Customer") customerGuid: String?,
        @Header("Client") client: String?,
        @Header("ClientVersion") clientVersion: String?
    ): ResponseBody

    @POST("transactions/{code}/credit_card_3d/complete")
    suspend fun completeCreditCard3d(
        @Path("code") code: Long?,
        @Header("Customer") customerGuid: String?,
        @Header("Client") client: String?,
        @Header("ClientVersion") clientVersion: String?
    ): ResponseBody

    /**
     * Sits under the credit_card_3d segment and takes the same body model as
     * completeCreditCardTransaction.
     */
    @POST("transactions/{code}/credit_card_3d/prepare-to-complete")
    suspend fun prepareCreditCard3dToComplete(
        @Path("code") code: Long?,
        @Header("Customer") customerGuid: String?,
        @Header("Client") client: String?,
        @Header("ClientVersion") clientVersion: String?,
        @Body completeRequestBody: CompleteTransactionRequestBodyModel
    ): ResponseBody

    @POST("transactions/{code}/credit_card/complete")
    suspend fun completeCreditCardTransaction(
        @Path("code") code: Long?,
        @Header("Customer") customerGuid: String?,
        @Header("Client") client: String?,
        @Header("ClientVersion") clientVersion: String?,
        @Body completeRequestBody: CompleteTransactionRequestBodyModel
    ): ResponseBody

    /**
     * A bodiless GET; only the path code and headers are sent.
     */
    @GET("transactions/{code}/bkm/prepare-to-complete")
    suspend fun prepareBkmToComplete(
        @Path("code") code: Long?,
        @Header("Customer") customerGuid: String?,
        @Header("Client") client: String?,
        @Header("ClientVersion") clientVersion: String?
    ): ResponseBody

    @GET("transactions/{code}/masterpass/prepare-to-complete")
    suspend fun prepareMasterpassToComplete(
        @Path("code") code: Long?,
        @Header("Customer") customerGuid: String?,
        @Header("Client") client: String?,
        @Header("ClientVersion") clientVersion: String?
    ): ResponseBody

    /**
     * code 42 posts the Masterpass model as JSON to transactions/42/masterpass/complete.
     */
    @POST("transactions/{code}/masterpass/complete")
    suspend fun completeMasterpass(
        @Path("code") code: Long?,
        @Header("Customer") customerGuid: String?,
        @Header("Client") client: String?,
        @Header("ClientVersion") clientVersion: String?,
        @Body completeMasterpassRequestBodyModel: CompleteMasterpassRequestBodyModel
    ): ResponseBody

    /**
     * A Content-Type given as a header replaces the media type of the Gson-encoded body; a value
     * that is not a valid media type throws IllegalArgumentException.
     */
    @POST("transactions")
    suspend fun createTransaction(
        @Header("Customer") customerGuid: String?,
        @Header("Client") client: String?,
        @Header("ClientVersion") clientVersion: String?,
        @Header("Content-Type") contentType: String,
        @Body store: TransactionRequestBody
    ): ResponseBody

    /**
     * code is a non-null Long here, so the null path failure cannot happen. Because a GET has no
     * body, Content-Type goes out as a plain header.
     */
    @GET("transactions/{code}")
    suspend fun getTransaction(
        @Header("Customer") customerGuid: String?,
        @Header("Client") client: String?,
        @Header("ClientVersion") clientVersion: String?,
        @Header("Content-Type") contentType: String,
        @Path("code") code: Long
    ): ResponseBody

    @POST("transactions/{code}/cancel")
    suspend fun cancelTransaction(
        @Header("Customer") customerGuid: String?,
        @Header("Client") client: String?,
        @Header("ClientVersion") clientVersion: String?,
        @Path("code") code: Long
    ): ResponseBody

    /**
     * code is a query parameter on this POST rather than a path segment, so a null code is left
     * out.
     */
    @POST("craftgate/garanti-pay/complete")
    suspend fun completeCraftgateGarantiPay(
        @Query("code") code: Long?,
        @Header("Customer") customerGuid: String?,
        @Header("Client") client: String?,
        @Header("ClientVersion") clientVersion: String?
    ): ResponseBody

    /**
     * No code in path or query; the endpoint gets only the headers and the JSON token request.
     */
    @POST("craftgate/masterpass/generate-token")
    suspend fun generateMasterpassToken(
        @Header("Customer") customerGuid: String?,
        @Header("Client") client: String?,
        @Header("ClientVersion") clientVersion: String?,
        @Body generateMasterpassTokenRequestModel: GenerateMasterpassTokenRequestModel
    ): ResponseBody

    /**
     * The three-ds init and complete endpoints below take the same model type under the same
     * three-ds prefix.
     */
    @POST("craftgate/masterpass/three-ds/init")
    suspend fun initCraftgateMasterpassThreeDs(
        @Header("Customer") customerGuid: String?,
        @Header("Client") client: String?,
        @Header("ClientVersion") clientVersion: String?,
        @Body completeMasterpassRequestBodyModel: CompleteCraftgateMasterpassRequestModel
    ): ResponseBody

    @POST("craftgate/masterpass/three-ds/complete")
    suspend fun completeCraftgateMasterpassThreeDs(
        @Header("Customer") customerGuid: String?,
        @Header("Client") client: String?,
        @Header("ClientVersion") clientVersion: String?,
        @Body completeMasterpassRequestBodyModel: CompleteCraftgateMasterpassRequestModel
    ): ResponseBody

    /**
     * Same body type as the three-ds endpoints, but on the path without the three-ds segment.
     */
    @POST("craftgate/masterpass/complete")
    suspend fun completeCraftgateMasterpass(
        @Header("Customer") customerGuid: String?,
        @Header("Client") client: String?,
        @Header("ClientVersion") clientVersion: String?,
        @Body completeMasterpassRequestBodyModel: CompleteCraftgateMasterpassRequestModel
    ): ResponseBody

    /**
     * Takes the craftgate transaction model, not CompleteTransactionRequestBodyModel.
     */
    @POST("craftgate/credit-card-three-ds/init")
    suspend fun initCraftgateCreditCardThreeDs(
        @Header("Customer") customerGuid: String?,
        @Header("Client") client: String?,
        @Header("ClientVersion") clientVersion: String?,
        @Body completeRequestBody: CompleteCraftgateTransactionRequestBodyModel
    ): ResponseBody

    /**
     * Unlike the other craftgate endpoints, this one sits under transactions/{code}, so it needs a
     * non-null code.
     */
    @POST("transactions/{code}/craftgate/credit_card/complete")
    suspend fun completeCraftgateCreditCard(
        @Path("code") code: Long?,
        @Header("Customer") customerGuid: String?,
        @Header("Client") client: String?,
        @Header("ClientVersion") clientVersion: String?,
        @Body completeRequestBody: CompleteTransactionRequestBodyModel
    ): ResponseBody

}
