/*
 * Handles a confirmed favorite from the picker dialog for one product. It closes the dialog,
 * reloads the favorite ids, and emits FavoriteAdded so the screen shows its popup. It then reports
 * the add to BigData with quantity "1", the ShopTheLook source and the add step.
 */
package com.telnedex.beymen.v2.presentation.productdetail.screens.shopthelook

import com.telnedex.beymen.v2.analytics.BasketSteps
import com.telnedex.beymen.v2.analytics.bigdata.BigDataEventSourceType
import com.telnedex.beymen.v2.data.model.response.shopthelook.ShopTheLookProductModel
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager

internal class ShopTheLookScreenShopTheLookScreenClosure3x1x2x3(
    private val viewModel: ShopTheLookViewModel,
    private val product: ShopTheLookProductModel
) : (String) -> Unit {

    /**
     * variantId is the variant picked in the dialog. It is passed only into the BigData event
     * model.
     */
    override fun invoke(variantId: String) {
        // 1. Close dialog
        ComposableDialogManager.current.let {
            // The dialog is dismissed first, so it is not left open while the favorite ids reload
            // and the popup appears.
            ComposableDialogManager.dismiss()
        }

        // 2. Reload favorites
        viewModel.getFavoriteIds()

        // 3. Send event
        viewModel.mutableEvents.tryEmit(Event.FavoriteAdded)

        // 4. BigData event
        viewModel.bigDataManager.sendFavouriteEvent(
            product.convertToBigDataEventModel(
                variantID = variantId,
                selectedProductQuantity = "1",
                eventSourceType = BigDataEventSourceType.ShopTheLook,
                steps = BasketSteps.ADD_STEP
            )
        )
    }
}
