/*
 * Receives cart and favourite results for the size selection screen and turns them into analytics
 * events and a confirmation dialog. The type chosen at construction selects which events a cart
 * result sends, while favourite results are handled the same way for every type. On success, the
 * builder passed in is shown as the confirmation, but only while the activity is not destroyed. On
 * failure, loading is hidden and the message is shown as a toast.
 */
package com.telnedex.beymen.activity

import android.app.AlertDialog
import com.telnenix.sdk.Telnenix
import com.google.android.gms.analytics.HitBuilders
import com.telnedex.beymen.Analytics.AdjustManager
import com.telnedex.beymen.Analytics.AnalyticsManager
import com.telnedex.beymen.Analytics.BaseAnalytics
import com.telnedex.beymen.Analytics.FacebookManager
import com.telnedex.beymen.Analytics.DornetraAnalyticManager
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.utils.CartManagerListener
import com.telnedex.beymen.utils.FavoriteManagerListener
import app.dispatch.TaskRunner

class SelectSizeResultListener(val activity: SelectSizeActivity, val builder: AlertDialog.Builder, val type: Int) : CartManagerListener, FavoriteManagerListener {
    /**
     * Both branches report the add-to-basket and then show the confirmation dialog. Type 0 also
     * sends the Telnenix event, while other types send the product detail event instead.
     */
    override fun onCartResult(message: String?, success: Boolean) {
        when (type) {
            0 -> {
                if (success) {
                    activity.loadUserInfo()
                    // The variant id and the displayed price are sent as they are; a null
                    // basketModel sends a null price instead of skipping the event.
                    DornetraAnalyticManager.sendAddToBasket(activity.selectedVariantId, activity.basketModel?.actualPriceToShowOnScreen, activity.quantity)
                    if (activity.basketModel != null) {
                        AdjustManager.addToCart(activity.basketModel!!)
                    }
                    if (activity.basketModel != null) {
                        FacebookManager.logAddToCart(activity, activity.basketModel!!)
                    }
                    if (activity.basketModel != null) {
                        val productData = mapOf("product" to activity.basketModel!!)
                        val eventData = HashMap<String, Any>()
                        // Telnenix receives the basket model wrapped as {"page_type": {"product":
                        // model}}.
                        eventData["page_type"] = productData
                        Telnenix.addToCart(eventData)
                    }

                    // Loading is hidden before the dialog appears. Showing is skipped once the
                    // activity is destroyed, because its window can no longer host a dialog.
                    activity.hideLoading()
                    activity.loadUserInfo()
                    if (!activity.isActivityDestroyed)
                        builder.show()
                } else {
                    activity.hideLoading()
                    activity.showToast(message)
                }
            }

            else -> {
                if (success) {
                    // Here the basket event is sent only when a variant is selected; the Adjust
                    // and Facebook calls below run regardless.
                    activity.selectedVariantId?.let {
                        DornetraAnalyticManager.sendAddToBasket(it, activity.basketModel?.actualPriceToShowOnScreen, activity.quantity)
                    }
                    if (activity.basketModel != null)
                        AdjustManager.addToCart(activity.basketModel!!)
                    if (activity.basketModel != null) {
                        FacebookManager.logAddToCart(activity, activity.basketModel!!)
                    }
                    // The quantity is sent as text, and a null basketModel sends a null product
                    // model.
                    BeymenApplication.analytics.sendProductDetailEvent(activity.basketModel?.toProductResponseModel(),
                            BeymenApplication.clientPreferences.getUser(), activity.quantity.toString(), BeymenApplication.clientPreferences.getUserProperty(), "", "/sizeselect")
                    activity.hideLoading()
                    activity.loadUserInfo()
                    if (!activity.isActivityDestroyed)
                        builder.show()
                } else {
                    activity.hideLoading()
                    activity.showToast(message)
                }
            }
        }
    }

    override fun onFavoriteResult(message: String?, sizeName: String?, success: Boolean) {
        // Loading is hidden on every result, but the confirmation appears only on success while
        // the activity is alive.
        activity.hideLoading()
        if (!activity.isActivityDestroyed) {
            if (success)
                builder.show()
        }
        // This event is sent even when the favourite call failed. With no basket model, the label
        // is the text "null", because Kotlin's toString on null returns that.
        AnalyticsManager.getInstance().appTracker.send(HitBuilders.EventBuilder().setCategory("Favorites").setAction("Add To Favorites").setLabel(activity.basketModel?.productId.toString()).build())

        var selectedSize = ""

        // When several sizes are selected, the last one wins; when none is selected, or no basket
        // model or size list is loaded, selectedSize stays empty.
        for (i in activity.basketModel?.sizeList?.indices ?: IntRange.EMPTY) {
            if (activity.basketModel?.sizeList?.get(i)?.isSelected == true) {
                selectedSize = activity.basketModel?.sizeList?.get(i)?.variantId.toString()
            }
        }
        if (activity.basketModel != null)
            FacebookManager.logAddToWishlist(activity, activity.basketModel!!)
        BeymenApplication.clientPreferences.getUser()
        BeymenApplication.analytics.sendFavoriteEvent(activity.productDetail, selectedSize, BaseAnalytics.FavoriteStep.AddToFavorite)

        // On failure, the favourite state is rolled back to the previous variant and a TaskRunner
        // for the selected variant is posted to the UI thread before the toast.
        if (!success) {
            activity.favoriteMode = false
            activity.favoriteVariantId = activity.previousFavoriteVariantId
            activity.runOnUiThread(TaskRunner(26, activity, activity.selectedVariantId))
            activity.showToast(message)
        } else {
            // After a successful favourite, an add-to-basket event is also sent, but only when the
            // popup was opened.
            if (activity.popupOpened) {
                BeymenApplication.analytics.sendAddToBasketEvent(activity.basketModel)
            }
        }
    }
}
