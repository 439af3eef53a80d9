/*
 * Gathers the basket's cart, card, banner and settings calls behind the BasketRepository
 * interface, using ten injected services. Each method wraps exactly one service call in a lambda
 * and hands it to sendRequest with false as the second argument. What the caller gets back, and
 * how failures show up, is therefore decided by sendRequest and not here. The class keeps no state
 * beyond its constructor-held services, so its methods can be called in any order.
 */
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

/**
 * The services are internal rather than private so that the closure classes in this package can
 * reach them through the repository instance they hold.
 */
class BasketRepositoryImpl @Inject constructor(
    internal val orderService: OrderService,
    internal val cartService: CartService,
    internal val favoriteService: FavoriteService,
    internal val imfCardService: IMFCardService,
    internal val giftCardService: GiftCardService,
    internal val hopiService: HopiService,
    internal val oneCardService: OneCardService,
    internal val bannerService: BannerService,
    internal val settingService: SettingService,
    internal val sfSettingService: SfSettingService,
) : BasketRepository {
    /*
    * CART
    * */

    /**
     * The cart is always read in its non-checkout form.
     */
    fun getBasketContent() = sendRequest({ orderService.viewCart(false) }, false)

    /**
     * campaignValue is passed through unchanged, so a null reaches the cart service as null rather
     * than being turned into false.
     */
    override fun updateCampaignUsage(campaignValue: Boolean?) = sendRequest({ cartService.updateCampaignUsagePreference(
        campaignValue
    ) }, false)

    /**
     * quantity arrives as a String and is forwarded as is, so no numeric parsing or range check
     * happens before the order service receives it.
     */
    fun updateBasketItem(variantId: String, quantity: String, isGift: Boolean?) = sendRequest({ orderService.updateCart(variantId, quantity, isGift) }, false)

    fun removeBasketItem(variantId: String, source: String) = sendRequest({ orderService.removeFromCart(variantId, source) }, false)

    fun shareBasketViaLink(shareBasketRequest: ShareBasketRequest) = sendRequest({ cartService.generateShareUrl(shareBasketRequest) }, false)

    fun oneCardCheck() = sendRequest({ orderService.checkOneCard() }, false)

    override fun updateCartItems() = sendRequest({ cartService.updateCartItems() }, false)

    /**
     * The count is not extracted here: the whole user-info response from the cart service is what
     * sendRequest receives.
     */
    override fun getBasketItemCount() = sendRequest({ cartService.getAllUserInfo() }, false)

    /**
     * offset and limit are forwarded without bounds checks, so zero or negative values reach the
     * cart service unchanged.
     */
    override fun getBasketHistory(offset: Int, limit: Int) = sendRequest({ cartService.getCartHistory(offset, limit) }, false)

    fun deleteBasketHistory(productId: Int, variantId: Int) = sendRequest({ cartService.deleteCartHistory(productId, variantId) }, false)

    /**
     * The method takes no arguments, so the summary is requested with false and two nulls on every
     * call.
     */
    fun getBasketPriceSummary() = sendRequest({ cartService.getCartSummary(false, null, null) }, false)

    override fun checkRebateCard() = sendRequest({ imfCardService.checkImfCard() }, false)

    override fun checkGiftCard() = sendRequest({ giftCardService.checkGiftCard() }, false)

    // platform 3, store 1, page type 3; no search key, mix-ads flag, filters, products or category
    override fun getBannerAd(sessionId: String?) = sendRequest({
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


    /*
    * Global Settings
    * */
    override fun getGlobalSettings() = sendRequest({ settingService.getGlobalSettings() }, false)

    /**
     * Loyalty points are read through the order service, not through the one-card service that the
     * removal call below uses.
     */
    override fun getOneCardPointInfo() = sendRequest({ orderService.getLoyaltyPointInfo() }, false)

    /**
     * The store id 1 is passed as a fixed value, so the same-day delivery status is always read
     * for that one store.
     */
    override fun getSameDayDeliveryStatus() = sendRequest({ sfSettingService.getSameDayDeliveryStatus(1) }, false)

    /*
    * Removes
    * */
    fun removeHopi() = sendRequest({ hopiService.removeHopiInfo() }, false)

    /**
     * Like removeHopi, these removal methods take no argument, so the service call alone decides
     * what is cleared.
     */
    fun removeOneCardUsingAmount() = sendRequest({ oneCardService.removeOneCard() }, false)

    fun removeGiftCard() = sendRequest({ giftCardService.removeGiftCard() }, false)

    fun removeRebateCard() = sendRequest({ imfCardService.removeImfCard() }, false)
}
