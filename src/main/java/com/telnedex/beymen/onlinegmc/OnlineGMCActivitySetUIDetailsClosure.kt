/*
 * Handles the actions raised from the product list of one response. A logged-in user's add goes
 * straight to the view model after the row position is stored in the activity. A guest's add is
 * parked on the activity and login opens; OnlineGMCActivity.onResume later sends it.
 */
package com.telnedex.beymen.onlinegmc

import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.model.responses.onlineGMC.OnlineGMCResponseModel

internal class OnlineGMCActivitySetUIDetailsClosure(
    private val activity: OnlineGMCActivity,
    private val onlineGMCResponseModel: OnlineGMCResponseModel
) : (OnlineGMCActions) -> Unit {
    override fun invoke(action: OnlineGMCActions) {
        when (action) {
            is OnlineGMCActions.ChangeProductVariant -> {
                onlineGMCResponseModel.Products.forEach {
                    it.Variants?.forEach { _ ->
                    }
                }
            }
            is OnlineGMCActions.AddToCart -> {
                if (BeymenApplication.getPreferences().user == null) {
                    activity.pendingProduct = action.currentProduct
                    activity.pendingAddToCart = true
                    NavigationHelper.openLoginWithCode(activity, 4)
                } else {
                    // The position is stored before the request so that onAddSuccess can find this
                    // row.
                    activity.cartIndex = action.position
                    activity.viewModel.addOneItemToCart(action.currentProduct)
                }
            }
        }
    }
}
