package com.telnedex.beymen.v2.presentation.productdetail.screens.shopthelook

import com.telnedex.beymen.utils.CartManager
import com.telnedex.beymen.v2.analytics.bigdata.BigDataManager
import com.telnedex.beymen.v2.data.model.response.account.GetAllUserInfoModel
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
            object : CartUpdateListener {
                override fun onCartUpdateSuccess(model: GetAllUserInfoModel) {
                    viewModel.hideLoading()
                    viewModel.bigDataManager.run {
                        trackEvent(
                            event = BigDataManager.CartEvent.Click.UpsertBasketSuccess,
                            detail = model to viewModel.route.pageOpeningType,
                        )
                        uploadEvents()
                    }
                    // The basket count comes from the success response, not from a new request. If
                    // the count is missing it falls back to 0.
                    viewModel.basketItemCount.intValue = model.cartItemCount?.count ?: 0

                }

                override fun onStockNotFound() {
                    viewModel.hideLoading()
                    viewModel.bigDataManager.run {
                        // Unlike the success branch, the failure branches track the event without
                        // calling uploadEvents.
                        trackEvent(
                            event = BigDataManager.CartEvent.Click.UpsertBasketFail,
                            detail = "Stock Not Found",
                        )
                    }
                    // tryEmit can drop this modal if the buffer is full and no one is collecting.
                    viewModel.mutableEvents.tryEmit(Event.StockNotFoundErrorModal)
                }

                override fun onError(error: String?) {
                    viewModel.hideLoading()
                    viewModel.bigDataManager.run {
                        trackEvent(
                            event = BigDataManager.CartEvent.Click.UpsertBasketFail,
                            detail = error.orEmpty(),
                        )
                    }
                    // A null error gives a toast with empty text.
                    viewModel.mutableEvents.tryEmit(Event.ShowToastMessage(error.orEmpty()))
                }
            },
        )
    }
}
