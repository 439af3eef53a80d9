package com.telnedex.beymen.v2.presentation.productdetail.screens.shopthelook

import com.telnedex.beymen.utils.CartManager
import com.telnedex.beymen.utils.CartManagerListener
import kotlinx.coroutines.CoroutineScope

// Shows the loader and adds the selected variant to the cart
internal class ShopTheLookViewModelAddToBasketClosure(
    private val viewModel: ShopTheLookViewModel,
    private val productId: String,
    private val variantID: String,
    private val categoryCode: String,
    private val quantity: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The loader is shown before the cart call. Every branch of the listener below must hide
        // it again.
        viewModel.showLoading()
        CartManager.addToCart(
            productId,
            variantID,
            categoryCode,
            quantity,
            object : CartManagerListener {
                // The cart call reports only a message and the outcome; a success refreshes the
                // basket count from the server.
                override fun onCartResult(message: String?, status: Boolean) {
                    viewModel.hideLoading()
                    if (status) {
                        viewModel.getBasketItemCount()
                        viewModel.mutableEvents.tryEmit(Event.CartAdded)
                    } else {
                        // A null message gives a toast with empty text.
                        viewModel.mutableEvents.tryEmit(Event.ShowToastMessage(message.orEmpty()))
                    }
                }
            },
        )
    }
}
