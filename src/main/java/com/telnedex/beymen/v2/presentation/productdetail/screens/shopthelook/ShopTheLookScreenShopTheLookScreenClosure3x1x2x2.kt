package com.telnedex.beymen.v2.presentation.productdetail.screens.shopthelook

import android.content.Context
import com.telnedex.beymen.v2.analytics.BasketSteps
import com.telnedex.beymen.v2.analytics.FacebookManagerV2
import com.telnedex.beymen.v2.analytics.bigdata.BigDataEventSourceType
import com.telnedex.beymen.v2.data.model.response.shopthelook.ShopTheLookProductModel
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager

/**
 * Runs after the add-to-basket dialog has added the picked variant: closes it, refreshes the
 * basket count, then reports the add to analytics.
 */
internal class ShopTheLookScreenShopTheLookScreenClosure3x1x2x2(
    private val viewModel: ShopTheLookViewModel,
    private val product: ShopTheLookProductModel,
    private val context: Context
) : (String) -> Unit {

    /**
     * The sheet calls this once its own add has succeeded (the sheet's ProductSummaryViewModel
     * adds the variant); nothing here adds it again.
     */
    override fun invoke(variantId: String) {
        // 1. Close dialog
        ComposableDialogManager.current.let {
            // Dismissed before the count call so the dialog is not left open while it runs or a
            // result popup appears.
            ComposableDialogManager.dismiss()
        }

        // 2. The sheet has added it: refresh the basket count
        viewModel.getBasketItemCount()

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
