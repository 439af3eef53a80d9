/*
 * Dispatches a tap on the size selection screen by its fixed type. Types 0 and 1 both call
 * activity.addToBasket, first setting favoriteMode and addedToBasket so that call knows whether to
 * add to the basket or update a favourite. Types 2 to 4 log a product click, and any other type
 * backs out with a fade.
 */
package com.telnedex.beymen.activity

import android.view.View
import com.google.android.gms.analytics.HitBuilders
import com.telnedex.beymen.Analytics.AnalyticsManager
import com.telnedex.beymen.R

class SelectSizeButtonClickListener(val activity: SelectSizeActivity, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            //add to basket
            0 -> {
                activity.favoriteMode = false
                activity.addedToBasket = true
                activity.addToBasket()
            }
            //update favorite
            1 -> {
                activity.addedToBasket = false
                activity.favoriteMode = true
                activity.addToBasket()
                // The analytics label is the basket model's toString, and it is sent right after
                // the favourite update has been started.
                AnalyticsManager.getInstance().appTracker.send(HitBuilders.EventBuilder().setCategory("Favorites").setAction("Update Favorites").setLabel(activity.basketModel.toString()).build())
            }
            2 -> activity.trackProductClick()
            4, 3 -> activity.trackProductClick()
            //back press
            else -> {
                if (activity.popupOpened) {
                    activity.trackPopupEvent("ClosePopup")
                }
                activity.onBackPressed()
                activity.overridePendingTransition(R.anim.fade_out, R.anim.fade_out)
            }
        }
    }
}
