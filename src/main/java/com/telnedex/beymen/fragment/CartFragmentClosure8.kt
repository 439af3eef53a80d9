/*
 * Handles the result of a quantity change for one cart item. On success it reports the add or
 * removal to Telnenix, the app analytics and Dornetra, then reloads the cart; on failure it shows
 * any non-empty message. The constructor captures the quantity string, item, direction flag and
 * list position when the request is made, and CartManagerListener later calls onCartResult with
 * the outcome. The Facebook add-to-cart event is gated only by position and runs after either
 * branch.
 */
package com.telnedex.beymen.fragment

import com.telnenix.sdk.Telnenix
import com.telnedex.beymen.Analytics.FacebookManager
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.model.AttributeModel
import com.telnedex.beymen.model.CartItemModel
import com.telnedex.beymen.model.responses.productDetail.ProductDetailResponseModel
import com.telnedex.beymen.utils.CartManagerListener
import com.dornetra.segmentifyandroidsdk.DornetraManager
import com.dornetra.segmentifyandroidsdk.model.BasketModel

/**
 * isAdd picks the add or the remove tracking calls, and position is compared with the configured
 * tracked-item limit.
 */
class CartFragmentClosure8(
    private val cartFragment: CartFragment,
    private val quantity: String,
    private val cartItem: CartItemModel,
    private val isAdd: Boolean,
    private val position: Int
) :
    CartManagerListener {
    override fun onCartResult(message: String?, success: Boolean) {
        if (success) {
            var intQuantity = 0

            try {
                // A non-numeric quantity stays 0, so Dornetra then receives quantity 0 while the
                // other trackers still get the raw string.
                intQuantity = quantity.toInt()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // The variant ID is what both analytics calls receive as the product identifier.
            var productID = cartItem.variantID

            for (i in 0 until cartItem.attributes!!.size) {
                val attributeModel: AttributeModel = cartItem.attributes!![i]
                if (attributeModel.iD == "2") {
                    productID = cartItem.variantID
                }
            }

            if (isAdd) {
                val model: ProductDetailResponseModel = cartItem.convertProductModel()

                val map = mapOf("product" to model)
                val productInfoMap = hashMapOf<String, Any>()
                // Telnenix receives the product nested under "page_type" -> "product".
                productInfoMap["page_type"] = map

                // Telnenix gets the nested map, while the app analytics gets the converted product
                // model directly, along with the raw quantity string and the fragment's store ID.
                Telnenix.addToCart(productInfoMap)

                BeymenApplication.analytics.trackAddToCart(
                    "/cart",
                    false,
                    false,
                    cartItem.convertProductModel(),
                    BeymenApplication.getClientPreferences().getUser(),
                    quantity,
                    BeymenApplication.getClientPreferences().getUserProperty(),
                    productID,
                    cartFragment.storeId,
                    null,
                    "/cart"
                )
            } else {
                val model: ProductDetailResponseModel = cartItem.convertProductModel()

                val map = mapOf("product" to model)
                val productInfoMap = hashMapOf<String, Any>()
                productInfoMap["page_type"] = map

                Telnenix.removeFromCart(productInfoMap)

                BeymenApplication.analytics.trackRemoveFromCart(
                    cartItem,
                    BeymenApplication.getClientPreferences().getUser(),
                    quantity,
                    BeymenApplication.getClientPreferences().getUserProperty(),
                    productID
                )
            }

            // Sent for both adds and removals with step "update" and the parsed quantity (a
            // quantity of "3" is sent as 3), so Dornetra is not told the direction of the change;
            // currency and language are fixed.
            DornetraManager.sendAddOrRemoveBasket(
                BasketModel()
                    .also {
                        it.step = "update"
                        it.productId = cartItem.variantID
                        it.quantity = intQuantity
                        it.price = cartItem.actualPriceToShowOnScreen
                        it.currency = "TRY"
                        it.lang = "TR"
                    }
            )

            // The displayed cart is refreshed only when the change succeeded.
            cartFragment.reloadCart()

        } else if (message != null && message.isNotEmpty()) {
            // A failure with a null or empty message shows nothing.
            cartFragment.showMessage(message)
        }

        // Only items within the configured limit are reported to Facebook
        if (position < BeymenApplication.appConfig.cartConfig.getTrackedItemLimit()) {
            FacebookManager.logAddToCart(
                cartFragment.requireContext(),
                cartItem.convertProductModel()
            )
        }
    }
}
