package com.telnedex.beymen.activity

import com.google.android.gms.analytics.HitBuilders
import com.telnedex.beymen.Analytics.AnalyticsManager
import com.telnedex.beymen.R
import com.telnedex.beymen.utils.FavoriteManagerListener
import app.dispatch.TaskRunner

class SelectSizeFavoriteListener(val activity: SelectSizeActivity, val type: Int) : FavoriteManagerListener {
    /**
     * With type 0 the favorite is being removed. Any other type only reflects the outcome on the
     * favorite icon.
     */
    override fun onFavoriteResult(message: String?, sizeName: String?, success: Boolean) {
        when (type) {
            0 -> {
                // On failure, favorite mode is turned off and the previous variant id is restored,
                // then TaskRunner task 26 runs on the UI thread for the selected variant.
                if (!success) {
                    activity.favoriteMode = false
                    activity.favoriteVariantId = activity.previousFavoriteVariantId
                    activity.runOnUiThread(TaskRunner(26, activity, activity.selectedVariantId))

                    activity.showToast(message)
                } else {
                    // Removed, the product no longer turns the next tap into a removal.
                    activity.skipSizeCheck = false
                }
                // The removal event is sent whether or not the call succeeded.
                AnalyticsManager.getInstance().appTracker.send(HitBuilders.EventBuilder().setCategory("Favorites").setAction("Remove From Favorites").setLabel(sizeName).build())
            }
            else -> if (success) {
                // The product is a favourite, so skipSizeCheck is set: later taps remove it without
                // the size validation, until a removal succeeds.
                activity.skipSizeCheck = true
                activity.binding.addToFavoriteButton.setBackgroundResource(R.drawable.ic_favourite_added)
            } else {
                activity.binding.addToFavoriteButton.setBackgroundResource(R.drawable.ic_favourite_not_added)
            }
        }
    }
}
