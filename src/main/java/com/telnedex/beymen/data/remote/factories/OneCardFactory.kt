/*
 * Declares the OneCard loyalty calls as suspend functions: card details, sending the card
 * statement, point calculation, checkout point info, a card check and removal of the used amount.
 */
package com.telnedex.beymen.data.remote.factories

import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.OneCardDetailsResponse
import com.telnedex.beymen.model.responses.productDetail.productV2.OneCardPointInfoCheckout
import com.telnedex.beymen.model.responses.OneCardCheckResponse

import retrofit2.Response
import retrofit2.http.GET

interface OneCardFactory {
    @GET("mbOneCard/GetOneCardDetails")
    suspend fun getOneCardDetails(): Response<BaseResponseModel<OneCardDetailsResponse>>

    /**
     * Returns the same OneCardDetailsResponse type as getOneCardDetails.
     */
    @GET("mbOneCard/SendLoyaltyCardStatement")
    suspend fun sendLoyaltyCardStatement(): Response<BaseResponseModel<OneCardDetailsResponse>>

    /** OneCard points the order earns with this payment method and installment count. */
    @GET("mbOneCard/GetLoyaltyPointCalculation")
    suspend fun getLoyaltyPointCalculation(
        @retrofit2.http.Query("paymentCode") paymentCode: String,
        @retrofit2.http.Query("installmentCount") installmentCount: Int
    ): Response<BaseResponseModel<com.telnedex.beymen.model.responses.productDetail.productV2.OneCardPointInfoCalculation?>>

    /**
     * ProductFactory has a call with the same name and result type that takes a full URL instead
     * of this fixed path.
     */
    @GET("mbOneCard/GetLoyaltyPointInfo")
    suspend fun getOneCardPointInfo(): Response<BaseResponseModel<OneCardPointInfoCheckout>>

    @GET("mbOneCard/check")
    suspend fun checkOneCard(): Response<BaseResponseModel<OneCardCheckResponse>>

    /**
     * This is a GET request that removes the OneCard amount, and its data field is a Boolean.
     */
    @GET("mbOneCard/remove")
    suspend fun removeOneCardUsingAmount(): Response<BaseResponseModel<Boolean>>
}
