/*
 * Sends Adjust events for add-to-cart, login and home views. Each method builds a fresh
 * AdjustEvent from an AdjustEventConstant key, attaches parameters and passes it to
 * Adjust.trackEvent. The event is stored in the shared adjustEvent property, which every call
 * overwrites, so it only ever holds the most recent event.
 */
package com.telnedex.beymen.Analytics

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.telnedex.beymen.model.AddToBasketAndFavoriteSelectSizeModel
import com.telnedex.beymen.model.responses.productDetail.ProductDetailResponseModel
import com.telnedex.beymen.v2.presentation.utils.hashWithSHA256

object AdjustManager {
    /**
     * Shared by all methods and replaced on each call; reading it before the first track call
     * throws, since lateinit has no initial value.
     */
    lateinit var adjustEvent : AdjustEvent
    /**
     * The select-size variant of add-to-cart reports actualPriceToShowOnScreen as the price, while
     * trackAddToCart below reports the detail's ActualPrice.
     */
    fun addToCart(product: AddToBasketAndFavoriteSelectSizeModel) {
        adjustEvent = AdjustEvent(AdjustEventConstant.ADJUST_EVENT_ADD_TO_CART_EVENT_KEY.adjustKey)
        adjustEvent.addPartnerParameter("productID", product.productId.toString())
        adjustEvent.addPartnerParameter("price", product.actualPriceToShowOnScreen.toString())
        Adjust.trackEvent(adjustEvent)
    }

    /** The add-to-cart of a product detail's product; nothing without a product. */
    fun trackAddToCart(product: ProductDetailResponseModel?) {
        if (product == null) return
        adjustEvent = AdjustEvent(AdjustEventConstant.ADJUST_EVENT_ADD_TO_CART_EVENT_KEY.adjustKey)
        adjustEvent.addPartnerParameter("productID", product.ProductId.toString())
        adjustEvent.addPartnerParameter("price", product.ActualPrice.toString())
        Adjust.trackEvent(adjustEvent)
    }

    fun trackLogin(userID: String, email: String) {
        adjustEvent = AdjustEvent(AdjustEventConstant.ADJUST_EVENT_LOGIN_EVENT_KEY.adjustKey)
        adjustEvent.addPartnerParameter("customerId", userID)
        // The email leaves the app only as its hashWithSHA256 digest, while the customer id is
        // sent as given.
        adjustEvent.addPartnerParameter("customerEmail", hashWithSHA256(email))
        Adjust.trackEvent(adjustEvent)
    }

    fun trackHome(longUserID: String) {
        adjustEvent = AdjustEvent(AdjustEventConstant.ADJUST_EVENT_HOME_EVENT_KEY.adjustKey)
        // A callback parameter rather than a partner parameter, unlike the other events here.
        adjustEvent.addCallbackParameter("event_session_id", longUserID)
        Adjust.trackEvent(adjustEvent)
    }

}
