package com.telnedex.beymen.data.remote.factories

import com.google.gson.JsonObject
import com.telnedex.beymen.model.CheckOutRequest
import com.telnedex.beymen.model.CheckOutResponseContainer
import com.telnedex.beymen.model.CreditCardModel
import com.telnedex.beymen.model.MasterPassCardsInstallmentModel
import com.telnedex.beymen.model.MasterPassConfig
import com.telnedex.beymen.model.MasterPassTokenModel
import com.telnedex.beymen.model.YkbExtraInstallmentModel
import com.telnedex.beymen.model.request.MasterpassTokenViaCraftgateRequest
import com.telnedex.beymen.model.request.masterPassLog.MasterPassLogRequest
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.InitMasterpassThreeDsViaCraftgateResponse
import com.telnedex.beymen.model.responses.MasterpassTokenViaCraftgateResponse
import com.telnedex.beymen.model.responses.PrePaymentCampaignControlResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Callback-style payment calls of the legacy payment screens (ActivityPayment and its fragments,
 * the payment managers). Same endpoints as CheckoutService for the same operations; the two
 * extra-installment queries have no counterpart there.
 */
interface PaymentFactory {

    @GET("mbCheckout/prepaymentcampaigncontrol")
    fun prePaymentCampaignControl(
        @Query("cardNo") cardNo: String,
        @Query("paymentMethodCode") paymentMethodCode: String,
        @Query("isPickup") isPickup: Boolean?
    ): Call<PrePaymentCampaignControlResponse>

    /**
     * The checkout (checkoutv2) of the legacy payment managers. Garanti Pay starts as a checkout with
     * paymentMethodCode garanti_pay; the result holds garantiPayResult.
     */
    @POST("mbCheckout/checkoutv2")
    fun initGarantiPay(@Body checkOutRequest: CheckOutRequest): Call<CheckOutResponseContainer>

    @POST("mbCheckout/garantipaypaymentsuccess")
    fun completeGarantiPayment(@Body checkOutRequest: JsonObject): Call<CheckOutResponseContainer>

    @POST("mbCheckout/garantipaypaymentfail")
    fun failGarantiPayment(@Body checkOutRequest: JsonObject): Call<CheckOutResponseContainer>

    /** Completes the BKM Express order with the ticket id the BKM flow was started with. */
    @POST("mbCheckout/BkmExpressPaymentSuccess")
    fun completeBkmPayment(@Query("ticketId") ticketId: String?): Call<CheckOutResponseContainer>

    @GET("mbcheckout/GenerateMasterpass3dOrderCode")
    fun generateMasterpass3dOrderCode(): Call<BaseResponseModel<String>>

    @POST("mbCheckout/GenerateMasterpassTokenViaCraftgate")
    fun createMasterpassTokenViaCraftgate(
        @Body masterpassTokenViaCraftgateRequest: MasterpassTokenViaCraftgateRequest
    ): Call<BaseResponseModel<MasterpassTokenViaCraftgateResponse>>

    @POST("mbcheckout/masterpassgetinstallmentoptions")
    @FormUrlEncoded
    fun getMasterpassInstallments(
        @Field("cardNumbers") cardNumbers: List<String>,
        @Field("cardNames") cardNames: List<String>
    ): Call<MasterPassCardsInstallmentModel>

    /** Garanti extra-installment text (HTML) for the card number. */
    @GET("mbCheckout/GetGarantiExtraInstallmentInfo")
    fun getMasterpassOperation(@Query("cardNo") cardNo: String): Call<BaseResponseModel<String>>

    /** YKB World extra installments (koiInfo) for the card number. */
    @GET("mbCheckout/GetYkbExtraInstallmentInfo")
    fun getYkbExtraInstallmentInfo(@Query("cardNo") cardNo: String): Call<BaseResponseModel<YkbExtraInstallmentModel>>

    /**
     * A new MasterPass token for the member, as CheckoutService's masterpassgeneratetoken; with no
     * bin number it is the reset the account update asks for.
     */
    @POST("mbcheckout/masterpassgeneratetoken")
    @FormUrlEncoded
    fun resetToken(
        @Field("customerPhone") customerPhone: String?,
        @Field("customerid") customerId: String?,
        @Field("binNumber") binNumber: String?
    ): Call<MasterPassTokenModel>

    /** The MasterPass settings and the member's token and reference, as CheckoutService's masterpassconfig. */
    @POST("mbcheckout/masterpassconfig")
    @FormUrlEncoded
    fun getMasterPassConfig(
        @Field("customerPhone") customerPhone: String?,
        @Field("customerid") customerId: String?
    ): Call<MasterPassConfig>

    /** Logs a MasterPass step (card added, deleted, ...), as CheckoutService's LogMasterpassActivity. */
    @POST("mbCheckout/LogMasterpassActivity")
    fun logMasterPassProcess(@Body masterPassLogRequest: MasterPassLogRequest): Call<Any>

    /** The 3D page address of a Craftgate MasterPass payment; referenceId goes in the query of this body-less POST. */
    @POST("mbCheckout/InitMasterpassThreeDsViaCraftgate")
    fun initMasterpassThreeDsViaCraftgate(@Query("referenceId") referenceId: String?): Call<BaseResponseModel<InitMasterpassThreeDsViaCraftgateResponse>>

    /** The card's installment options by its BIN, as OrderService's installmentoptions: the number goes in the query and in the body map. */
    @POST("mbOrder/installmentoptions")
    fun getCreditCard(@Query("cardNo") cardNo: String?, @Body body: Map<String, String>): Call<CreditCardModel>
}
