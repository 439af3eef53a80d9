/*
 * Handles the result of adding a basket product to favorites. On success it asks the caller to
 * remove the basket item and shows a success snackbar with a button. It then reports the event to
 * the app's analytics, Adjust and Facebook. On failure it only shows an error snackbar with the
 * returned message. The constructor supplies the context, host view and product data that the
 * popups and tracking calls use.
 */
package com.telnedex.beymen.v2.presentation.basket.mybasket.productcard

import android.content.Context
import android.view.View
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.model.responses.productDetail.ProductDetailResponseModel
import com.telnedex.beymen.utils.FavoriteManagerListener
import com.telnedex.beymen.v2.analytics.AdjustEventConstantV2
import com.telnedex.beymen.v2.analytics.AdjustManagerV2
import com.telnedex.beymen.v2.analytics.AnalyticsManagerV2
import com.telnedex.beymen.v2.analytics.BaseAnalyticsV2
import com.telnedex.beymen.v2.analytics.FacebookManagerV2
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupData
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupTypes
import com.telnedex.beymen.v2.presentation.utils.showPopupInSnackbar

class ProductFavoriteListener(
    private val context: Context,
    private val view: View,
    private val product: ProductDetailResponseModel?,
    private val price: Int?,
    private val productCode: String?,
    private val itemId: String?,
    private val onRemoveBasketItem: (divItemId: String?, eventName: String?, responsedWithNullResponse: Boolean) -> Unit
) : FavoriteManagerListener {

    override fun onFavoriteResult(message: String?, basketItemId: String?, success: Boolean) {
        if (success) {
            // The removal callback gets the basket item id from the result, a fixed "cart" event
            // name and true, and runs before any popup or tracking.
            onRemoveBasketItem.invoke(basketItemId, "cart", true)
            showPopupInSnackbar(
                context = context,
                view = view,
                data = BeymenPopupData(
                    type = BeymenPopupTypes.SUCCESS,
                    message = "Favorilerime Eklendi",
                    buttonText = "Favoriye Git"
                ),
                onAction = ProductCardActionsFavouriteAndRemoveActionsClosure1x1x1x1(context)
            )

            // The source is the bottom navigation item last saved under "CurrentBottomNavItem" in
            // client preferences, so it reflects the tab where the user is.
            BeymenApplication.analyticsV2.trackFavoriteStep(
                model = product,
                source = BeymenApplication.clientPreferences.getString("CurrentBottomNavItem"),
                action = BaseAnalyticsV2.FavoriteStep.RemoveFromCartToFavorites
            )
            AnalyticsManagerV2.trackAddToFavorites(basketItemId)

            //Adjust Add To Favorite Event
            AdjustManagerV2.adjustEvent =
                AdjustEvent(AdjustEventConstantV2.ADJUST_EVENT_ADD_TO_FAVORITE_EVENT_KEY.adjustKey)
            // The event is first stored in the shared AdjustManagerV2.adjustEvent field, and that
            // same object is then tracked.
            Adjust.trackEvent(AdjustManagerV2.adjustEvent)

            // A null itemId is reported as product id 0, and a null price stays null. A
            // non-numeric itemId makes toInt throw.
            FacebookManagerV2.logAddToWishlist(
                context = context,
                productId = itemId?.toInt() ?: 0,
                value = price?.toDouble()
            )
        } else {
            // The message from the favorite call is shown as is, even if it is null, and this
            // popup has no action button.
            showPopupInSnackbar(
                context = context,
                view = view,
                data = BeymenPopupData(
                    type = BeymenPopupTypes.ERROR,
                    message = message,
                )
            )
        }
    }
}
