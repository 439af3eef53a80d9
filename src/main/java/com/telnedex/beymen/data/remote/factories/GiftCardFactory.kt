package com.telnedex.beymen.data.remote.factories

import com.telnedex.beymen.v2.data.model.base.BaseResponseModelV2
import com.telnedex.beymen.v2.data.model.response.basketimfcards.GiftCardCheckResponseModel
import com.telnedex.beymen.v2.data.model.response.basketimfcards.RebateCardCheckResponseModel
import retrofit2.http.GET

/**
 * The gift and rebate card checks of the legacy cart; same endpoints as GiftCardService.checkGiftCard
 * and IMFCardService.checkImfCard.
 */
interface GiftCardFactory {
    @GET("mbGiftCard/CheckGiftCard")
    suspend fun checkGiftCard(): BaseResponseModelV2<GiftCardCheckResponseModel>

    @GET("mbIMFCard/CheckIMFCard")
    suspend fun checkRebateCard(): BaseResponseModelV2<RebateCardCheckResponseModel>
}
