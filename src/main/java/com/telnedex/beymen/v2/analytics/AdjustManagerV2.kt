/*
 * Sends product-list events and sets global partner parameters through the Adjust SDK.
 * trackProductListEvent builds a fresh AdjustEvent into the shared adjustEvent field, fills its
 * partner parameters from at most three products and tracks it at once. addGlobalUserParameters
 * normalizes and hashes the user's email, phone and id, then registers them as global partner
 * parameters, which Adjust attaches to events sent after the call.
 */
package com.telnedex.beymen.v2.analytics

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.telnedex.beymen.Analytics.AdjustEventConstant
import com.telnedex.beymen.model.responses.productListResponse.ProductListItem
import com.telnedex.beymen.v2.presentation.utils.hashWithSHA256

object AdjustManagerV2 {
    /**
     * Reassigned on every trackProductListEvent call; reading it before the first call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adjustEvent: AdjustEvent

    fun trackProductListEvent(categoryName: String?, productListItem: List<ProductListItem>?) {
        val productIdList: MutableList<String> = ArrayList()
        val priceList: MutableList<String> = ArrayList()
        adjustEvent = AdjustEvent(AdjustEventConstant.ADJUST_EVENT_PRODUCT_LIST_EVENT_KEY.adjustKey)
        if (productListItem != null && !productListItem.isEmpty()) {
            for (i in productListItem.indices) {
                // Only the first three products are reported
                if (i < 3) {
                    productIdList.add(productListItem[i].productId.toString())
                    priceList.add(productListItem[i].actualPriceToShowOnScreen.toString())
                }
            }
        }
        // List.toString renders as "[12, 34]"; a null or empty product list still sends the event,
        // with "[]" for both ids and prices.
        adjustEvent.addPartnerParameter("productIDs", productIdList.toString())
        adjustEvent.addPartnerParameter("prices", priceList.toString())
        adjustEvent.addPartnerParameter("categoryName", categoryName)
        Adjust.trackEvent(adjustEvent)
    }

    fun addGlobalUserParameters(email: String?, phone: String?, userId: String?) {
        val normalizedEmail = email?.trim()?.lowercase()
        // The phone is hashed exactly as given, without the trim and lowercase applied to the
        // email and user id, so " 555" and "555" hash differently.
        val normalizedPhone = phone
        val normalizedUserId = userId?.trim()?.lowercase()

        val hashedEmail = normalizedEmail?.let { hashWithSHA256(it) }
        val hashedPhone = normalizedPhone?.let { hashWithSHA256(it) }
        // The user id goes through FirebaseManagerV2.md5Hex rather than hashWithSHA256, so it
        // matches the Firebase user id hash.
        val hashedUserId = normalizedUserId?.let { FirebaseManagerV2.md5Hex(it) }

        Adjust.addGlobalPartnerParameter("em", hashedEmail)
        Adjust.addGlobalPartnerParameter("ph", hashedPhone)
        Adjust.addGlobalPartnerParameter("user_id", hashedUserId)
    }
}
