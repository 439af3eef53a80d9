/*
 * Declares the suspend Retrofit calls for the IMF card on the basket: reading its balance,
 * spending it, removing it and checking it, each answered inside BaseResponseModelV2. The two POST
 * calls send their request model as the converted JSON body. The remove and check GETs take no
 * parameters, so the card they act on is not named in the request itself.
 */
package com.telnedex.beymen.v2.data.service

import com.telnedex.beymen.v2.data.model.base.BaseResponseModelV2
import com.telnedex.beymen.v2.data.model.request.basketimfcards.RebateCardBalanceRequestModel
import com.telnedex.beymen.v2.data.model.request.basketimfcards.UseRebateCardBalanceRequestModel
import com.telnedex.beymen.v2.data.model.response.basketimfcards.RebateCardBalanceResponseModel
import com.telnedex.beymen.v2.data.model.response.basketimfcards.RebateCardCheckResponseModel
import com.telnedex.beymen.v2.data.model.response.basketimfcards.UseRebateCardBalanceResponseModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface IMFCardService {

    @POST("mbIMFCard/GetIMFCardBalance")
    suspend fun getImfCardBalance(@Body requestModel: RebateCardBalanceRequestModel): BaseResponseModelV2<RebateCardBalanceResponseModel>

    @POST("mbIMFCard/UseIMFCard")
    suspend fun useImfCardBalance(@Body requestModel: UseRebateCardBalanceRequestModel): BaseResponseModelV2<UseRebateCardBalanceResponseModel>

    /**
     * The payload is typed as Any, so no model field is mapped for this response.
     */
    @GET("mbIMFCard/RemoveIMFCard")
    suspend fun removeImfCard() : BaseResponseModelV2<Any>

    @GET("mbIMFCard/CheckIMFCard")
    suspend fun checkImfCard() : BaseResponseModelV2<RebateCardCheckResponseModel>
}
