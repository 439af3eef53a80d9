/*
 * Callback for a favourite update. On success it runs onSuccess, emits FavoriteUpdated and sends a
 * favourite analytics event built from item. On failure it emits Error.
 */
package com.telnedex.beymen.v2.presentation.ui.sheets.productsummary

import com.telnedex.beymen.v2.analytics.BasketSteps
import com.telnedex.beymen.v2.analytics.bigdata.BigDataEventSourceType
import com.telnedex.beymen.v2.data.model.response.productsummary.ProductSummaryResponseModel

internal class ProductSummaryViewModelUpdateFavouriteClosure1x1(
    private val onSuccess: () -> Unit,
    private val viewModel: ProductSummaryViewModel,
    private val item: ProductSummaryResponseModel,
    private val variantId: Int?
) : (Boolean, String?) -> Unit {

    override fun invoke(success: Boolean, message: String?) {
        if (success) {
            onSuccess()

            // The UI event is emitted before the analytics model is built and sent.
            viewModel._events.tryEmit(ProductSummaryEvent.FavoriteUpdated)

            // A null variantId becomes the text "null" here.
            val variant = variantId.toString()
            // The model is built with "1", ProductListing as the source and ADD_STEP.
            val bigDataModel = item.convertToBigDataEventModel(
                variant,
                "1",
                BigDataEventSourceType.ProductListing,
                BasketSteps.ADD_STEP
            )
            viewModel.bigDataManager.sendFavouriteEvent(bigDataModel)

        } else {
            // On failure no analytics event is sent, and the message may be null.
            viewModel._events.tryEmit(
                ProductSummaryEvent.Error(message)
            )
        }
    }
}
