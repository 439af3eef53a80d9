/*
 * Suspending step that calls the view model's removeFavoriteUseCase for one product. It hands over
 * a RemoveFromFavouriteCallback that receives the success flag and message.
 */
package com.telnedex.beymen.v2.presentation.ui.sheets.productsummary

import com.telnedex.beymen.v2.data.model.response.productsummary.ProductSummaryResponseModel
import kotlinx.coroutines.CoroutineScope

internal class ProductSummaryViewModelRemoveFromFavouriteClosure(
    private val viewModel: ProductSummaryViewModel,
    private val productId: Int,
    private val addedPrice: Int,
    private val variantId: Int?,
    private val onSuccess: () -> Unit,
    private val item: ProductSummaryResponseModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The arguments are passed in the order productId, variantId, addedPrice, which differs
        // from the constructor order. item and onSuccess only reach the callback.
        viewModel.removeFavoriteUseCase(
            productId,
            variantId,
            addedPrice,
            RemoveFromFavouriteCallback(
                onSuccess = onSuccess,
                viewModel = viewModel,
                item = item,
                variantId = variantId
            )
        )
    }
}
