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
                // Flags are set before the basketModel check, so they stay changed even when that
                // check throws.
                activity.favoriteMode = false
                activity.addedToBasket = true
                // With a non-null basketModel this always throws, and addToBasket is reached only
                // when basketModel is null.
                if (activity.basketModel != null) {
                    // bigDataManager is never initialized
                    throw UninitializedPropertyAccessException("lateinit property bigDataManager has not been initialized")
                }
                activity.addToBasket()
            }
            //update favorite
            1 -> {
                activity.addedToBasket = false
                activity.favoriteMode = true
                activity.addToBasket()
                // The label is the basketModel's string form, which is "null" when the model is
                // absent.
                AnalyticsManager.getInstance().appTracker.send(HitBuilders.EventBuilder().setCategory("Favorites").setAction("Update Favorites").setLabel(activity.basketModel.toString()).build())
                // Unlike type 0, addToBasket has already run here before the throw.
                if (activity.basketModel != null) {
                    // bigDataManager is never initialized
                    throw UninitializedPropertyAccessException("lateinit property bigDataManager has not been initialized")
                }
            }
            2 -> activity.trackProductClick()
            4, 3 -> activity.trackProductClick()
            //back press
            else -> {
                // ClosePopup is tracked before the back press so the event is sent while the
                // activity is still active.
                if (activity.popupOpened) {
                    activity.trackPopupEvent("ClosePopup")
                }
                activity.onBackPressed()
                activity.overridePendingTransition(R.anim.fade_out, R.anim.fade_out)
            }
        }
    }
}
