/*
 * Declares Retrofit calls under mbGiftCard that query a card balance, check and remove gift card
 * state, and apply a balance. Each returns its payload in BaseResponseModelV2, and only removal
 * has an untyped payload.
 */
package com.telnedex.beymen.v2.data.service

import com.telnedex.beymen.v2.data.model.base.BaseResponseModelV2
import com.telnedex.beymen.v2.data.model.request.basketimfcards.GiftCardBalanceRequestModel
import com.telnedex.beymen.v2.data.model.request.basketimfcards.UseGiftCardBalanceRequestModel
import com.telnedex.beymen.v2.data.model.response.basketimfcards.GiftCardBalanceResponseModel
import com.telnedex.beymen.v2.data.model.response.basketimfcards.GiftCardCheckResponseModel
import com.telnedex.beymen.v2.data.model.response.basketimfcards.UseGiftCardBalanceResponseModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface GiftCardService {
    /**
     * Uses POST so the card details go in the JSON body, not in the URL.
     */
    @POST("mbGiftCard/GetGiftCardBalance")
    suspend fun getGiftCardBalance(@Body requestModel: GiftCardBalanceRequestModel): BaseResponseModelV2<GiftCardBalanceResponseModel>


    /**
     * Takes no input.
     */
    @GET("mbGiftCard/CheckGiftCard")
    suspend fun checkGiftCard(): BaseResponseModelV2<GiftCardCheckResponseModel>

    /**
     * A GET with no parameters does the removal; its payload is untyped.
     */
    @GET("mbGiftCard/RemoveGiftCard")
    suspend fun removeGiftCard(): BaseResponseModelV2<Any>

    /**
     * Posts a UseGiftCardBalanceRequestModel as JSON and returns the outcome as
     * UseGiftCardBalanceResponseModel.
     */
    @POST("mbGiftCard/UseGiftCard")
    suspend fun useGiftCard(@Body requestModel: UseGiftCardBalanceRequestModel): BaseResponseModelV2<UseGiftCardBalanceResponseModel>
}
