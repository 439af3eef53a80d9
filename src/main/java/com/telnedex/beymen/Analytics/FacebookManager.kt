/*
 * Logs Facebook app events for add-to-cart, wishlist, product views and purchases through
 * AppEventsLogger, creating a new logger from the given context on each call. Bundles normally
 * carry the content as a JSON array of FacebookEventsModel items, content type product and TRY as
 * the currency. Two logAddToCart overloads accept either the select-size model or a product
 * detail, chosen by argument type. The detail-based methods and logPurchase return early on null
 * input.
 */
package com.telnedex.beymen.Analytics

import android.content.Context
import android.os.Bundle
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.google.gson.Gson
import com.telnedex.beymen.model.AddToBasketAndFavoriteSelectSizeModel
import com.telnedex.beymen.model.FacebookEventsModel
import com.telnedex.beymen.model.GroupProductItemModel
import com.telnedex.beymen.model.responses.productDetail.ProductDetailResponseModel
import com.telnedex.beymen.utils.PriceFormatter
import java.math.BigDecimal
import java.util.Currency
import androidx.core.os.bundleOf

object FacebookManager {

    /**
     * Always reports quantity 1. A null price throws through the !! operator instead of skipping
     * the event.
     */
    fun logAddToCart(context: Context, product: AddToBasketAndFavoriteSelectSizeModel) {
        val logger = AppEventsLogger.newLogger(context)
        val productIds = ArrayList<FacebookEventsModel>()
        val facebookEvent =
            FacebookEventsModel(id = product.productId.toString(), quantity = 1)
        productIds.add(facebookEvent)
        val facebookBundle = Bundle()
        // Gson turns the one-element list into a JSON array holding a single id/quantity object.
        val productsStringData = Gson().toJson(productIds)

        facebookBundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT, productsStringData)
        facebookBundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product")
        facebookBundle.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "TRY")
        logger.logEvent(
            AppEventsConstants.EVENT_NAME_ADDED_TO_CART,
            product.price!!,
            facebookBundle
        )
    }

    fun logAddToWishlist(context: Context, product: AddToBasketAndFavoriteSelectSizeModel) {
        val logger = AppEventsLogger.newLogger(context)
        val facebookBundle = Bundle()
        val productIds = ArrayList<FacebookEventsModel>()
        val facebookEvent =
            FacebookEventsModel(id = product.productId.toString(), quantity = 1)
        productIds.add(facebookEvent)
        // Only when actualPriceToShowOnScreen is present is the full parameter set built.
        // Otherwise an empty Bundle is merged, and the wishlist event goes out with no content,
        // currency or value.
        facebookBundle.putAll(product.actualPriceToShowOnScreen?.toDouble()?.let {
            bundleOf(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE to "product").apply {
                putString(
                    AppEventsConstants.EVENT_PARAM_CONTENT, Gson().toJson(productIds)
                )
                putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "TRY")
                putDouble(
                    AppEventsConstants.EVENT_PARAM_VALUE_TO_SUM,
                    it
                )
                putString(
                    AppEventsConstants.EVENT_PARAM_DESCRIPTION,
                    product.displayName
                )
            }
        } ?: Bundle())
        // No separate value argument is passed here; the price travels only as
        // EVENT_PARAM_VALUE_TO_SUM inside the bundle.
        logger.logEvent(
            AppEventsConstants.EVENT_NAME_ADDED_TO_WISHLIST,
            facebookBundle
        )
    }

    /** The fb_content value: the items as a JSON array of {id, quantity}. */
    fun toContentJson(events: List<FacebookEventsModel>): String = Gson().toJson(events)

    /**
     * The purchase of every cart line of every group (product id and quantity) for the amount shown
     * ("1.250,50 TL"), in TRY. Nothing is logged without a context.
     */
    fun logPurchase(context: Context?, groupProducts: List<GroupProductItemModel>, price: String) {
        // A null context means nothing is logged, because the logger needs a context.
        if (context == null) return
        val events = ArrayList<FacebookEventsModel>()
        groupProducts.forEach { group ->
            group.productList?.forEach { events.add(FacebookEventsModel(it.productID, it.quantity?.toIntOrNull())) }
        }
        val facebookBundle = Bundle()
        facebookBundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT, toContentJson(events))
        facebookBundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product")
        // The currency is passed as a Currency argument of logPurchase rather than as a bundle
        // parameter, as it is in the other methods.
        AppEventsLogger.newLogger(context).logPurchase(
            BigDecimal.valueOf(PriceFormatter.parsePrice(price)),
            Currency.getInstance("TRY"),
            facebookBundle
        )
    }

    /** The add-to-cart of a product detail's product (quantity 1, its actual price, TRY); nothing without a product. */
    fun logAddToCart(context: Context, product: ProductDetailResponseModel?) {
        if (product == null) return
        val facebookBundle = Bundle()
        facebookBundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT, toContentJson(listOf(FacebookEventsModel(id = product.ProductId.toString(), quantity = 1))))
        facebookBundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product")
        facebookBundle.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "TRY")
        // A missing ActualPrice is logged as a value of 0.0.
        AppEventsLogger.newLogger(context).logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_CART, product.ActualPrice ?: 0.0, facebookBundle)
    }

    /** The view of a product detail's product, with its name and actual price; nothing without a product. */
    fun logViewContent(context: Context, product: ProductDetailResponseModel?) {
        if (product == null) return
        val facebookBundle = Bundle()
        facebookBundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT, toContentJson(listOf(FacebookEventsModel(id = product.ProductId.toString(), quantity = 1))))
        facebookBundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product")
        facebookBundle.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "TRY")
        facebookBundle.putString(AppEventsConstants.EVENT_PARAM_DESCRIPTION, product.DisplayName)
        // Logged as a viewed-content event with the actual price as its value, or 0.0 when the
        // price is absent.
        AppEventsLogger.newLogger(context).logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, product.ActualPrice ?: 0.0, facebookBundle)
    }
}
