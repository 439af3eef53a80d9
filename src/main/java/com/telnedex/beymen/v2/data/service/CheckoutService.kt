/*
 * Declares the Retrofit calls used around checkout: placing the order, reporting payment success
 * or failure with a raw JSON body, the MasterPass config, token, installment and logging requests,
 * a pre-payment campaign check, order detail and click-and-collect cities. Methods returning
 * BaseResponseModelV2 give back the parsed body directly, so a non-2xx status reaches the caller
 * as a Retrofit HttpException. Methods returning Response let the caller read the status and error
 * body without an exception. The interface keeps no state and fixes no order of calls.
 */
package com.telnedex.beymen.v2.data.service

import com.google.gson.JsonObject
import com.telnedex.beymen.model.CheckOutRequest
import com.telnedex.beymen.model.MasterPassCardsInstallmentModel
import com.telnedex.beymen.model.MasterPassTokenModel
import com.telnedex.beymen.model.OrderCompletedModel
import com.telnedex.beymen.model.request.MasterpassTokenViaCraftgateRequest
import com.telnedex.beymen.model.request.masterPassLog.MasterPassLogRequest
import com.telnedex.beymen.model.responses.CheckoutThankYouModel
import com.telnedex.beymen.model.responses.InitMasterpassThreeDsViaCraftgateResponse
import com.telnedex.beymen.model.responses.MasterpassTokenViaCraftgateResponse
import com.telnedex.beymen.model.responses.PaymentMethodActiveResponse
import com.telnedex.beymen.model.responses.PrePaymentCampaignControlResponse
import com.telnedex.beymen.model.responses.deliveryStore.ClickCollectCityResponseModel
import com.telnedex.beymen.v2.data.model.base.BaseResponseModelV2
import com.telnedex.beymen.v2.data.model.response.masterpass.MasterPassConfigResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface CheckoutService {

    /**
     * Takes an untyped Gson JsonObject, so the caller builds every payload field itself; Retrofit
     * sends it as the JSON request body.
     */
    @POST("mbCheckout/WorldPayPaymentSuccess")
    suspend fun worldPayPaymentSuccess(@Body checkOutRequest: JsonObject)
        : BaseResponseModelV2<OrderCompletedModel>

    @POST("mbCheckout/garantipaypaymentsuccess")
    suspend fun garantiPayPaymentSuccess(@Body checkOutRequest: JsonObject)
            : BaseResponseModelV2<OrderCompletedModel>

    /**
     * A GET with no parameters; the order code arrives as a plain String in the wrapper's payload.
     */
    @GET("mbcheckout/GenerateMasterpass3dOrderCode")
    suspend fun generateMasterpass3dOrderCode()
            : BaseResponseModelV2<String>

    @GET("mbcheckout/getpaymentmethodactivity")
    suspend fun getPaymentMethodActivity(): BaseResponseModelV2<PaymentMethodActiveResponse>

    @POST("mbcheckout/masterpassconfig")
    @FormUrlEncoded
    suspend fun getMasterpassConfig(
        @Field("customerPhone") customerPhone: String,
        @Field("customerid") customerID: String
    ): Response<MasterPassConfigResponse>


    /**
     * Retrofit sends each list as a repeated form field, so cardNumbers [a, b] becomes
     * cardNumbers=a&cardNumbers=b, while the three flags go in the query string and any flag
     * passed as null is left out. The two lists are sent independently, so matching a number to
     * its name depends on the caller keeping both lists in the same order.
     */
    @POST("mbcheckout/masterpassgetinstallmentoptions")
    @FormUrlEncoded
    suspend fun getMasterpassInstallmentOptions(
        @Field("cardNumbers") cardNumbers: List<String>,
        @Field("cardNames") cardNames: List<String>,
        @Query("isPickup") isPickup: Boolean?,
        @Query("isSinglePackage") isSinglePackage: Boolean?,
        @Query("isMultipleGiftPackage") isMultipleGiftPackage: Boolean?
    ): Response<MasterPassCardsInstallmentModel>


    /**
     * Only isPickup is nullable here and is dropped from the URL when null; the two package flags
     * are always sent.
     */
    @GET("mbCheckout/prepaymentcampaigncontrol")
    suspend fun getPrePaymentCampaignControl(
        @Query("cardNo") cardNo: String,
        @Query("paymentMethodCode") paymentMethodCode: String,
        @Query("isPickup") isPickup: Boolean?,
        @Query("isSinglePackage") isSinglePackage: Boolean,
        @Query("isMultipleGiftPackage") isMultipleGiftPackage: Boolean
    ): Response<PrePaymentCampaignControlResponse>


    @POST("mbCheckout/garantipaypaymentfail")
    suspend fun garantiPayPaymentFail(@Body checkOutRequest: JsonObject)
            : BaseResponseModelV2<OrderCompletedModel>


    /**
     * Response<Any> gives the caller the status and an untyped body, with no model mapping.
     */
    @POST("mbCheckout/LogMasterpassActivity")
    suspend fun logMasterpassActivity(@Body masterPassLogRequest:MasterPassLogRequest): Response<Any>


    /**
     * A POST whose only input is referenceId in the query string; no request body is sent.
     */
    @POST("mbCheckout/InitMasterpassThreeDsViaCraftgate")
    suspend fun initMasterpassThreeDsViaCraftgate(@Query("referenceId") referenceId: String): BaseResponseModelV2<InitMasterpassThreeDsViaCraftgateResponse>


    /**
     * Both query values are nullable, and Retrofit omits a null orderId or isGuestCheckout from
     * the URL instead of sending an empty value.
     */
    @GET("mbOrder/DetailV3")
    suspend fun getOrderDetail(
        @Query("orderId") orderID: String?,
        @Query("isGuestCheckout") isGuestCheckout: Boolean?
    )
            : BaseResponseModelV2<CheckoutThankYouModel>


    @POST("mbCheckout/WorldPayPaymentFail")
    suspend fun worldPayPaymentFail(@Body checkOutRequest: JsonObject)
            : BaseResponseModelV2<OrderCompletedModel>

    /**
     * Sends the same two form fields as getMasterpassConfig plus binNumber; all three are
     * non-null, so each one is always present in the body.
     */
    @POST("mbcheckout/masterpassgeneratetoken")
    @FormUrlEncoded
    suspend fun generateMasterpassToken(
        @Field("customerPhone") customerPhone: String,
        @Field("customerid") customerID: String,
        @Field("binNumber") binNumber: String
    ): Response<MasterPassTokenModel>

    /**
     * Unlike generateMasterpassToken, the input travels as a typed JSON body and the result comes
     * unwrapped from BaseResponseModelV2.
     */
    @POST("mbCheckout/GenerateMasterpassTokenViaCraftgate")
    suspend fun generateMasterpassTokenViaCraftgate(
        @Body masterpassTokenViaCraftgateRequest: MasterpassTokenViaCraftgateRequest
    ): BaseResponseModelV2<MasterpassTokenViaCraftgateResponse>


    /**
     * Posts the typed CheckOutRequest as JSON and gets back the same OrderCompletedModel wrapper
     * as the payment success and fail calls.
     */
    @POST("mbCheckout/checkoutv2")
    suspend fun checkout(@Body checkOutRequest: CheckOutRequest)
            : BaseResponseModelV2<OrderCompletedModel>

    /**
     * countryId is a required Int query value.
     */
    @GET("mbCheckout/GetCitiesForClickAndCollect")
    suspend fun getCitiesForClickAndCollect(@Query("countryId") countryID: Int)
            : BaseResponseModelV2<List<ClickCollectCityResponseModel>>

}
