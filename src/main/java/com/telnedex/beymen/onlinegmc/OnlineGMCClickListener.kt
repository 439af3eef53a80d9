/*
 * Handles taps on the online GMC screen. Mode 0 adds the selected products to the cart or opens
 * the basket, depending on bottomStatus, and any other mode acts as the back button.
 */
package com.telnedex.beymen.onlinegmc

import android.view.View
import com.telnedex.beymen.activity.NavigationHelper

class OnlineGMCClickListener(val activity: OnlineGMCActivity, val mode: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                when (activity.bottomStatus) {
                    //if list contains selectable products
                    BottomStatus.ADD_TO_CART -> {
                        // Set first so that the observer's mode 1 later checks every product, not
                        // only the one at cartIndex.
                        activity.isInitialized = true
                        activity.viewModel.addAllItemToCart(activity.selectedProducts)
                    }
                    BottomStatus.ADDED_TO_CART -> {
                        NavigationHelper.openBasket(activity)
                        activity.finish()
                    }
                    else -> {
                    }
                }
            }
            else -> {
                activity.onBackPressed()
            }
        }
    }
}
