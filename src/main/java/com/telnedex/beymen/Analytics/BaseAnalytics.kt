/*
 * Defines the analytics contract that concrete trackers implement. Eight abstract send methods do
 * the delivery, and the concrete track methods adapt screen-level calls onto them, most by first
 * pushing user attributes to FirebaseManager and then sending a custom event. The companion object
 * holds static helpers: per-item Bundles built from product models with keys such as item_id,
 * item_name and price, a timestamp string and an MD5 hex digest. FavoriteStep names the
 * favorite-flow steps passed to sendFavoriteEvent.
 */
package com.telnedex.beymen.Analytics

import android.os.Bundle
import com.telnedex.beymen.model.AddToBasketAndFavoriteSelectSizeModel
import com.telnedex.beymen.model.FireBasePageViewModel
import com.telnedex.beymen.model.UserModel
import com.telnedex.beymen.model.responses.CartHistoryItem
import com.telnedex.beymen.model.responses.ProductClickModel
import com.telnedex.beymen.model.responses.UserPropertyResponse
import com.telnedex.beymen.model.responses.productDetail.ProductDetailResponseModel
import com.telnedex.beymen.model.responses.productListResponse.ProductListItem
import java.security.MessageDigest
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

abstract class BaseAnalytics {
        abstract fun sendCustomEvent(eventName: String, category: String?, action: String?)
        abstract fun sendProductClickEvent(productClick: ProductClickModel)
        abstract fun sendProductDetailEvent(productDetail: ProductDetailResponseModel?, user: UserModel?, userTrackingId: String, userPropertyResponse: UserPropertyResponse?, reactTrackingId: String?, googleUserId: String?)
        abstract fun sendAddToBasketEvent(product: AddToBasketAndFavoriteSelectSizeModel?)
        abstract fun sendFavoriteEvent(product: ProductDetailResponseModel?, trackingId: String?, step: FavoriteStep)
        abstract fun sendPageViewEvent(pageView: FireBasePageViewModel)
        abstract fun sendBundleEvent(bundle: Bundle)
        abstract fun sendUserProperties(googleUserId: String, user: UserModel?, userPropertyResponse: UserPropertyResponse?)

        /**
         * An add-to-cart from a list screen (e.g. the cart history): the product, user, quantity,
         * size and step go out as the basket event; source, the two flags, screen name and dL event
         * are the callers' context of it.
         */
        fun trackAddToCart(
            source: String,
            isFromCartHistory: Boolean,
            isFromFavorites: Boolean,
            product: ProductDetailResponseModel?,
            user: UserModel?,
            quantity: String,
            userProperty: UserPropertyResponse?,
            size: String?,
            screenName: String?,
            step: String?,
            dlEvent: String?
        ) = sendProductDetailEvent(product, user, quantity, userProperty, size, step)

        /** A product deleted from the cart history, named by its display name and product id. */
        fun trackCartHistoryItemDelete(user: UserModel?, userProperty: UserPropertyResponse?, item: CartHistoryItem) {
            // The user's attributes go to FirebaseManager before the event is sent, the same order
            // the other track methods use.
            FirebaseManager.setUserAttributes(user, userProperty)
            // The display name becomes the category and the product id, as text, the action; a
            // null id gives a null action.
            sendCustomEvent("cart_history_delete", item.DisplayName, item.ProductId?.toString())
        }

        /**
         * A checkout step of the legacy payment pages (e.g. add_payment_info with the chosen payment
         * type), sent for the user as a custom event named after the step's event.
         */
        fun trackCheckoutStep(screenName: String?, eventName: String, cart: com.telnedex.beymen.model.CartResultModel?, address: com.telnedex.beymen.model.AddressModel?, user: UserModel?, step: String?, isGuest: Boolean, userProperty: UserPropertyResponse?, paymentType: String?, source: String?) {
            FirebaseManager.setUserAttributes(user, userProperty)
            // The step is sent as the category and the payment type as the action, under the
            // caller's own event name.
            sendCustomEvent(eventName, step, paymentType)
        }

        /** A product taken out of the cart: the removed variant and quantity, for the given user. */
        fun trackRemoveFromCart(cartItem: com.telnedex.beymen.model.CartItemModel?, user: UserModel?, quantity: String?, userProperty: UserPropertyResponse?, variantId: String?) {
            FirebaseManager.setUserAttributes(user, userProperty)
            // An explicit variantId wins. The cart item's variantID is used only when variantId is
            // null, and both may be null, giving a null category.
            sendCustomEvent("remove_from_cart", variantId ?: cartItem?.variantID, quantity)
        }
    companion object {
        /**
         * Day.month.year with a 24-hour, zero-padded time, taken from the device's default time
         * zone.
         */
        fun currentTimestamp(): String {
            val localDateTime = LocalDateTime.now()
            val formatter = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm:ss")
            return localDateTime.format(formatter)
        }
        /**
         * Builds one Bundle per entry, so an empty list yields an empty result. A null list or
         * null quantity throws NullPointerException through the !! operators. A null product still
         * yields a bundle with null strings plus quantity and currency.
         */
        fun buildProductDetailBundles(
            fireBaseProducts: ArrayList<ProductDetailResponseModel?>?,
            quantity: Double?,
            variant: String?
        ): ArrayList<Bundle> {
            val items = ArrayList<Bundle>()
            for (product in fireBaseProducts!!) {
                val bundle = Bundle()
                bundle.putString("item_id", product?.ProductId?.toString())
                bundle.putString("item_name", product?.DisplayName)
                bundle.putString("item_brand", product?.BrandName)
                bundle.putString("item_category", product?.CategoryName)
                // The same variant is written to every item.
                bundle.putString("item_variant", variant)
                // The actual price, when present, overrides the second price
                product?.SecondPrice?.let { bundle.putDouble("price", it.toDouble()) }
                product?.ActualPrice?.let { bundle.putDouble("price", it.toDouble()) }
                // Quantity is truncated for this field: 2.7 becomes 2, while value at the next
                // step uses the unrounded 2.7, so with ActualPrice 100.0 the value is 270.0.
                bundle.putLong("quantity", quantity!!.toLong())
                bundle.putString("currency", "TRY")
                product?.ActualPrice?.let { bundle.putDouble("value", quantity * it) }
                items.add(bundle)
            }
            return items
        }

        /**
         * Builds one Bundle per list item with the shared category name. The index is the position
         * plus startIndex, so with startIndex 20 the third item gets index 22, which lets later
         * pages continue the numbering.
         */
        fun buildProductListBundles(
            startIndex: Int,
            categoryName: String?,
            fireBaseProducts: List<ProductListItem?>
        ): ArrayList<Bundle> {
            val items = ArrayList<Bundle>()
            for (productListItem in fireBaseProducts.withIndex()) {
                val bundle = Bundle()
                bundle.putString("item_id", productListItem.value?.productId?.toString())
                bundle.putString("item_name", productListItem.value?.displayName)
                bundle.putString("item_brand", productListItem.value?.brandName)
                bundle.putString("item_category", categoryName)
                // The on-screen price, when present, overrides the second price
                productListItem.value?.secondPrice?.let { bundle.putDouble("price", it.toDouble()) }
                productListItem.value?.actualPriceToShowOnScreen?.let { bundle.putDouble("price", it.toDouble()) }
                // The index is widened to Long because the bundle stores it with putLong.
                bundle.putLong("index", (productListItem.index + startIndex).toLong())
                items.add(bundle)
            }
            return items
        }

        /**
         * Hashes the UTF-8 bytes of the input and renders each byte as two lower-case hex digits,
         * so the result is always 32 characters.
         */
        fun md5(input: String): String {
            val md = MessageDigest.getInstance("MD5")
            val digest = md.digest(input.toByteArray())
            return digest.joinToString("") { "%02x".format(it) }
        }
    }

    /**
     * stepName holds the lower-camel string form of each step, separate from the enum constant's
     * name.
     */
    enum class FavoriteStep(val stepName: String) {
        RemoveFromCartToFavorites("removeFromCartToFavorites"),
        AddToFavorite("addToFavorite"),
        AddToCartFromFavorites("addToCartFromFavorites"),
        RemoveFromFavorites("removeFromFavorites")
    }
}
