/*
 * Handles a cancellation reason picked on the card at index: it stores the product and reason,
 * then clears that card's error.
 */
package com.telnedex.beymen.v2.presentation.ordercancellation.screens

class ProductCancellationAddedListener(
    private val viewModel: OrderCancellationViewModel,
    private val index: Int
) : (ProductAndReasonForCancellation) -> Unit {
    override fun invoke(cancellation: ProductAndReasonForCancellation) {
        viewModel.addOrUpdateProduct(cancellation)
        // A null errorText makes SelectProductsList render this card with isError false.
        viewModel.updateErrorFieldReasonCancellation(ErrorState(index, null))
    }
}
