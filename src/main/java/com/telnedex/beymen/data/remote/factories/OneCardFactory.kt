package com.telnedex.beymen.data.remote.factories

import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.OneCardDetailsResponse

import retrofit2.Response
import retrofit2.http.GET

interface OneCardFactory {
    /**
     * Both calls parse into the same response model.
     */
    @GET("mbOneCard/GetOneCardDetails")
    suspend fun getOneCardDetails(): Response<BaseResponseModel<OneCardDetailsResponse>>

    @GET("mbOneCard/SendLoyaltyCardStatement")
    suspend fun sendLoyaltyCardStatement(): Response<BaseResponseModel<OneCardDetailsResponse>>
}
