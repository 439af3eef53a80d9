package com.telnedex.beymen.v2.data.repository

import com.telnedex.beymen.model.request.shareBasket.ShareBasketRequest
import com.telnedex.beymen.v2.data.service.BannerService
import com.telnedex.beymen.v2.data.service.CartService
import com.telnedex.beymen.v2.data.service.FavoriteService
import com.telnedex.beymen.v2.data.service.GiftCardService
import com.telnedex.beymen.v2.data.service.HopiService
import com.telnedex.beymen.v2.data.service.IMFCardService
import com.telnedex.beymen.v2.data.service.OneCardService
import com.telnedex.beymen.v2.data.service.OrderService
import com.telnedex.beymen.v2.data.service.SettingService
import com.telnedex.beymen.v2.data.service.SfSettingService
import com.telnedex.beymen.v2.data.util.network.sendRequest
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Every basket call goes through sendRequest with a lambda, so the service is only called when the
 * returned flow is collected, and every call passes false as the second argument.
 */
class BasketRepositoryImpl @Inject constructor(
    val orderService: OrderService,
    val cartService: CartService,
    val favoriteService: FavoriteService,
    val imfCardService: IMFCardService,
    val giftCardService: GiftCardService,
    val hopiService: HopiService,
    val oneCardService: OneCardService,
    val bannerService: BannerService,
    val settingService: SettingService,
    val sfSettingService: SfSettingService,
) : BasketRepository {

    /**
     * The setting id 1 is passed as a fixed value, so the same-day delivery status is always read
     * from that one setting record.
     */
    override fun getSameDayDeliveryStatus(): Flow<DataWrapper<SfSettingEntity>> =
        sendRequest(requestFactory = { sfSettingService.getSfSetting(1) }, false)

    override fun getGlobalSettings(): Flow<DataWrapper<GlobalSettingsEntity>> =
        sendRequest(requestFactory = { settingService.getSetting() }, false)

    override fun removeBasketItem(
        productId: String,
        variantId: String,
    ): Flow<DataWrapper<BaseResponse?>> =
        sendRequest(requestFactory = {cartService.removeCart(productId, variantId)}, false)

    /**
     * isSelected is nullable and is handed to the service as is, so a null selection reaches the
     * cart service unchanged.
     */
    override fun updateBasketItem(
        productId: String,
        variantId: String,
        isSelected: Boolean?,
    ): Flow<DataWrapper<BaseResponse?>> = sendRequest(requestFactory = {
        cartService.setCartSelection(
            productId,
            variantId,
            isSelected
        )
    }, false
    )

    override fun updateCartItems(): Flow<DataWrapper<CartUpdateResponseEntity>> = sendRequest( requestFactory = {cartService.updateCart()}, false)

    override fun getBasketItemCount(): Flow<DataWrapper<UserInfoEntity>> = sendRequest( requestFactory = {cartService.getAllUserInfo()}, false)

    /**
     * offset and limit go straight to the service without any range check, so negative or zero
     * values are the caller's concern.
     */
    override fun getBasketHistory(
        offset: Int,
        limit: Int,
    ): Flow<DataWrapper<BasketHistoryEntity>> = sendRequest(requestFactory = {cartService.getCartHistory(offset, limit)}, false)

    /**
     * The summary is always requested with false and two nulls, so this method cannot ask for a
     * summary with those options set.
     */
    override fun getBasketPriceSummary(): Flow<DataWrapper<BasketPriceSummaryEntity>> =
        sendRequest(requestFactory = {cartService.getCartSummary(false, null, null)}, false)

    override fun checkRebateCard(): Flow<DataWrapper<CheckRebateCardEntity>> = sendRequest(requestFactory = {imfCardService.checkImfCard()}, false)

    override fun removeRebateCard(): Flow<DataWrapper<BaseResponse?>> =
        sendRequest(requestFactory = {imfCardService.deleteImfCard()}, false)

    override fun checkGiftCard(): Flow<DataWrapper<GiftCardEntity>> =
        sendRequest(requestFactory = {giftCardService.checkGiftCard()}, false)

    override fun removeGiftCard(): Flow<DataWrapper<BaseResponse?>> =
        sendRequest(requestFactory = { giftCardService.removeGiftCard()}, false)

    /**
     * Unlike removeBasketItem, which takes String ids, history entries are removed by Int product
     * and variant ids.
     */
    override fun deleteBasketHistory(
        productId: Int,
        variantId: Int,
    ): Flow<DataWrapper<BaseResponse?>> =
        sendRequest(requestFactory = {cartService.deleteCartHistory(productId, variantId)}, false)

    override fun removeHopi(): Flow<DataWrapper<BaseResponse?>> =
        sendRequest(requestFactory = {hopiService.deleteHopiService()}, false)

    override fun oneCardCheck(): Flow<DataWrapper<CheckOneCardResponseEntity>> =
        sendRequest(requestFactory = {oneCardService.oneCardCheck()}, false)

    override fun getOneCardPointInfo(): Flow<DataWrapper<OneCardInfoEntity>> =
        sendRequest(requestFactory = {oneCardService.getOneCardPointInfo()}, false)

    /**
     * This clears the amount of OneCard points being used and answers with the load response type,
     * not BaseResponse.
     */
    override fun removeOneCardUsingAmount(): Flow<DataWrapper<OneCardPoint.OneCardLoadResponse>> =
        sendRequest(requestFactory = {oneCardService.deleteOneCardUsingRate()}, false)

    // platform 3, store 1, page type 3; no search key, mix-ads flag, filters, products or category
    override fun getBannerAd(sessionId: String): Flow<DataWrapper<AdsEntity>> =
        sendRequest(requestFactory = {
            bannerService.getBannerAd(
                3,
                1,
                sessionId,
                3,
                null,
                null,
                null,
                null,
                null
            )
        }, false)

    /**
     * A null campaign flag is passed through to the service unchanged.
     */
    override fun updateCampaignUsage(isCampaignUsed: Boolean?): Flow<DataWrapper<BaseResponse>> =
        sendRequest(requestFactory = {cartService.setActiveCheckoutCampaign(isCampaignUsed)}, false)

    /**
     * The flow carries the plain String body returned by the service.
     */
    override fun shareBasketViaLink(shareBasketRequest: ShareBasketRequest): Flow<DataWrapper<String>> =
        sendRequest(requestFactory = {cartService.shareBasketViaLink(shareBasketRequest)}, false)

}
