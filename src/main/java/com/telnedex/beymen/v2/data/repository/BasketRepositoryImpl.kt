package com.telnedex.beymen.v2.data.repository

import com.telnedex.beymen.model.request.shareBasket.ShareBasketRequest
import com.telnedex.beymen.v2.data.service.CartService
import com.telnedex.beymen.v2.data.service.GiftCardService
import com.telnedex.beymen.v2.data.service.HopiService
import com.telnedex.beymen.v2.data.service.IMFCardService
import com.telnedex.beymen.v2.data.service.OneCardService
import com.telnedex.beymen.v2.data.service.OrderService
import com.telnedex.beymen.v2.data.service.SettingService
import com.telnedex.beymen.v2.data.service.SfSettingService

/**
 * Every method forwards to exactly one service call and returns its result unchanged, so errors
 * and nulls pass straight to the caller.
 */
class BasketRepositoryImpl(
    internal val cartService: CartService,
    internal val orderService: OrderService,
    internal val hopiService: HopiService,
    internal val oneCardService: OneCardService,
    internal val giftCardService: GiftCardService,
    internal val imfCardService: IMFCardService,
    internal val settingService: SettingService,
    internal val sfSettingService: SfSettingService
) {
    /*
    * CART
    * */

    suspend fun updateCampaignUsage(campaignValue: Boolean?) = cartService.updateCampaignUsagePreference(
        campaignValue
    )

    /**
     * Quantity is passed as a String and isGift may be null; both reach the order service as
     * given, with no parsing or default here.
     */
    suspend fun updateBasketItem(variantId: String, quantity: String, isGift: Boolean?) = orderService.updateCart(variantId, quantity, isGift)

    /**
     * Removal goes through the order service, not the cart service, like updateBasketItem.
     */
    suspend fun removeBasketItem(variantId: String, source: String) = orderService.removeFromCart(variantId, source)

    /**
     * The request object is forwarded as is, with no checks here.
     */
    suspend fun shareBasketViaLink(shareBasketRequest: ShareBasketRequest) = cartService.generateShareUrl(shareBasketRequest)

    /**
     * This check reads from the order service, not from oneCardService, which only handles removal
     * here.
     */
    suspend fun oneCardCheck() = orderService.checkOneCard()


    /*
    * Global Settings
    * */
    suspend fun getGlobalSettings() =  settingService.getGlobalSettings()

    /**
     * Loyalty point info comes from the order service.
     */
    suspend fun getOneCardPointInfo() =  orderService.getLoyaltyPointInfo()

    /**
     * The store id is passed through unvalidated, so zero or negative values reach the settings
     * service.
     */
    suspend fun getSameDayDeliveryStatus(storeId: Int) = sfSettingService.getSameDayDeliveryStatus(storeId)

    /*
    * Removes
    * */
    suspend fun removeHopi() = hopiService.removeHopiInfo()

    /**
     * Removes the one card amount through its own service, separate from the order service check
     * above.
     */
    suspend fun removeOneCardUsingAmount() = oneCardService.removeOneCard()

    suspend fun removeGiftCard() =  giftCardService.removeGiftCard()

    /**
     * The rebate card maps to the IMF card service.
     */
    suspend fun removeRebateCard() =  imfCardService.removeImfCard()
}
