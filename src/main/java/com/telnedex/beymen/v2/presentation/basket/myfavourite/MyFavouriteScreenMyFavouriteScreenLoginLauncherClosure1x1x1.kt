/*
 * Forwards the outcome of the login launcher flow to the view model's bigDataManager as a
 * back-in-stock event.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite

internal class MyFavouriteScreenMyFavouriteScreenLoginLauncherClosure1x1x1(
    private val viewModel: FavouriteViewModel
) : (String?, String?, Int?) -> Unit {

    /**
     * The arguments are reordered on the way through: result goes first, then key, then productId.
     */
    override fun invoke(key: String?, productId: String?, result: Int?) {
        viewModel.bigDataManager.sendBackInStockEvent(result, key, productId)
    }
}
