package com.telnedex.beymen.v2.presentation.productlistv2

internal class ProductListCardProductListCardClosure4x1x1x1x1x1(
    private val viewModel: ProductListViewModel,
) : Function1<Boolean, Unit> {
    /**
     * Passes the remote flag to the view model's back-in-stock manager unchanged.
     */
    override fun invoke(booleanValue: Boolean) {
        viewModel.backInStockManager.isBackInStockEnabled(booleanValue)
    }
}
