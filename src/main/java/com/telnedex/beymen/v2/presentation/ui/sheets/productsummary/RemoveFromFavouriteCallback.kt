/*
 * Callback for favourite removal. On success it runs onSuccess, emits FavoriteRemoved and sends a
 * favourite analytics event built from item with REMOVE_STEP. On failure it emits
 * FavoriteRemoveFailed.
 */
package com.telnedex.beymen.v2.presentation.ui.sheets.productsummary

import com.telnedex.beymen.v2.analytics.BasketSteps
import com.telnedex.beymen.v2.analytics.bigdata.BigDataEventSourceType
import com.telnedex.beymen.v2.data.model.response.productsummary.ProductSummaryResponseModel

internal class RemoveFromFavouriteCallback(
    private val onSuccess: () -> Unit,
    private val viewModel: ProductSummaryViewModel,
    private val item: ProductSummaryResponseModel,
    private val variantId: Int?
) : (Boolean, String?) -> Unit {

    override fun invoke(success: Boolean, message: String?) {
        if (success) {
            onSuccess()

            viewModel._events.tryEmit(ProductSummaryEvent.FavoriteRemoved)

            // A null variantId becomes the text "null".
            val variant = variantId.toString()
            // This mirrors the update callback's model except for REMOVE_STEP.
            val bigDataModel = item.convertToBigDataEventModel(
                variant,
                "1",
                BigDataEventSourceType.ProductListing,
                BasketSteps.REMOVE_STEP
            )
            viewModel.bigDataManager.sendFavouriteEvent(bigDataModel)

        } else {
            // The message is ignored on failure, and no analytics event is sent.
            viewModel._events.tryEmit(ProductSummaryEvent.FavoriteRemoveFailed)
        }
    }
}
