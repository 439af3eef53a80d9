package com.telnedex.beymen.v2.presentation.productdetail.screens.shopthelook

import android.content.Context
import com.telnedex.beymen.v2.analytics.BasketSteps
import com.telnedex.beymen.v2.analytics.FacebookManagerV2
import com.telnedex.beymen.v2.analytics.bigdata.BigDataEventSourceType
import com.telnedex.beymen.v2.data.model.response.shopthelook.ShopTheLookProductModel
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager

/**
 * Runs after a variant is picked in the add-to-basket dialog: closes it, adds one unit, then
 * reports the add to analytics.
 */
internal class ShopTheLookScreenShopTheLookScreenClosure3x1x2x2(
    private val viewModel: ShopTheLookViewModel,
    private val product: ShopTheLookProductModel,
    private val context: Context
) : (String) -> Unit {

    /**
     * Analytics events are sent right after the add is requested, without waiting for its outcome,
     * so they fire even if the add later fails.
     */
    override fun invoke(variantId: String) {
        // 1. Close dialog
        ComposableDialogManager.current.let {
            // Dismissed before the basket call so the dialog is not left open while the add
            // request runs or a result popup appears.
            ComposableDialogManager.dismiss()
        }

        // 2. Add to basket
        viewModel.addToBasket(
            productCode = product.productId.toString(),
            variantCode = variantId,
            combineCode = "",
            quantity = "1"
        )

        // 3. BigData event
        viewModel.bigDataManager.sendBasketEvent(
            product.convertToBigDataEventModel(
                variantID = variantId,
                selectedProductQuantity = "1",
                eventSourceType = BigDataEventSourceType.ShopTheLook,
                steps = BasketSteps.ADD_STEP
            )
        )


        // 4. Facebook event
        FacebookManagerV2.logAddToCart(
            context = context,
            productId = product.productId,
            value = product.actualPrice
        )
    }
}
