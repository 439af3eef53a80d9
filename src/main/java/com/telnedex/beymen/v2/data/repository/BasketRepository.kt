/*
 * Declares the basket data operations as an interface, so callers depend on this contract rather
 * than on a concrete network class. Every method returns a Flow of NetworkResult, and every
 * payload type is nullable, so a collector must handle a missing body as well as the result state.
 */
package com.telnedex.beymen.v2.data.repository

import com.telnedex.beymen.model.responses.globalSettings.GlobalSettingsResponseModel
import com.telnedex.beymen.model.responses.productDetail.productV2.OneCardPointInfoCheckout
import com.telnedex.beymen.model.responses.sfSettings.SameDayDeliveryStatusResponse
import com.telnedex.beymen.v2.data.model.response.account.GetAllUserInfoModel
import com.telnedex.beymen.v2.data.model.response.bannerAd.BannerAdResult
import com.telnedex.beymen.v2.data.model.response.basket.BasketHistoryResponseModel
import com.telnedex.beymen.v2.data.model.response.basketimfcards.GiftCardCheckResponseModel
import com.telnedex.beymen.v2.data.model.response.basketimfcards.RebateCardCheckResponseModel
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.flow.Flow

interface BasketRepository {
    /**
     * The Boolean argument is itself nullable, so a caller may pass no value at all.
     */
    fun updateCampaignUsage(campaignValue: Boolean?): Flow<NetworkResult<Any?>>
    fun updateCartItems(): Flow<NetworkResult<Any?>>
    fun getBasketItemCount(): Flow<NetworkResult<GetAllUserInfoModel?>>
    /**
     * Offset and limit are plain Ints with no range stated here, so any bounds are left to the
     * implementation.
     */
    fun getBasketHistory(offset: Int, limit: Int): Flow<NetworkResult<BasketHistoryResponseModel?>>
    fun checkRebateCard(): Flow<NetworkResult<RebateCardCheckResponseModel?>>
    fun checkGiftCard(): Flow<NetworkResult<GiftCardCheckResponseModel?>>
    fun getBannerAd(sessionId: String?): Flow<NetworkResult<BannerAdResult?>>
    fun getGlobalSettings(): Flow<NetworkResult<GlobalSettingsResponseModel?>>
    fun getOneCardPointInfo(): Flow<NetworkResult<OneCardPointInfoCheckout?>>
    fun getSameDayDeliveryStatus(): Flow<NetworkResult<SameDayDeliveryStatusResponse?>>
}
