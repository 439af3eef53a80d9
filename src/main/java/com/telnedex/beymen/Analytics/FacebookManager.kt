package com.telnedex.beymen.Analytics

import android.content.Context
import android.os.Bundle
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.google.gson.Gson
import com.telnedex.beymen.model.AddToBasketAndFavoriteSelectSizeModel
import com.telnedex.beymen.model.FacebookEventsModel
import androidx.core.os.bundleOf

object FacebookManager {

    fun logAddToCart(context: Context, product: AddToBasketAndFavoriteSelectSizeModel) {
        val logger = AppEventsLogger.newLogger(context)
        // Content is a JSON array of items, each with quantity fixed at 1.
        val productIds = ArrayList<FacebookEventsModel>()
        val facebookEvent =
            FacebookEventsModel(id = product.productId.toString(), quantity = 1)
        productIds.add(facebookEvent)
        val facebookBundle = Bundle()
        val productsStringData = Gson().toJson(productIds)

        facebookBundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT, productsStringData)
        facebookBundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product")
        facebookBundle.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "TRY")
        // Throws if price is null; the value is price, while the wishlist event uses the on-screen
        // price.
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
        // With no on-screen price the whole parameter set, including content and currency, is
        // replaced by an empty bundle and the event is logged with no parameters.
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
        logger.logEvent(
            AppEventsConstants.EVENT_NAME_ADDED_TO_WISHLIST,
            facebookBundle
        )
    }

}
