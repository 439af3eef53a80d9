/*
 * Forwards the sheet's back-in-stock event to the view model's big-data manager, reordering the
 * arguments to variantId, endPoint, productId.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite

class ViewModelFavoriteResultCallback(private val viewModel: FavouriteViewModel) :
    (String?, String?, Int?) -> Unit {
    override fun invoke(endPoint: String?, productId: String?, variantId: Int?) {
        viewModel.bigDataManager.sendBackInStockEvent(variantId, endPoint, productId)
    }
}
