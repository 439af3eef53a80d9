/*
 * Builds the stock-change bottom sheet as a composable closure that shows the given products,
 * title and texts in a DeliveryChangeInformationSheet. The first button launches a cart-item
 * update only when out-of-stock products exist, then dismisses the dialog. The second button only
 * dismisses it.
 */
package com.telnedex.beymen.v2.presentation.basket.mybasket

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.model.CartItemModel
import com.telnedex.beymen.v2.presentation.ui.sheets.checkout.DeliveryChangeInformationSheet
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager
import kotlinx.coroutines.launch

/**
 * Composable sırasında dialog alanında kullanıcıya stok bilgisi kaldırılan veya stok sayısı güncellenen mesajı gösterir.
 */
class BasketViewModelShowStockChangeClosure(
    private val info: String?,
    private val firstButtonText: String?,
    private val showProducts: List<CartItemModel>,
    private val title: String,
    private val secondButtonText: String,
    private val outOfStockProducts: List<CartItemModel>?,
    private val viewModel: BasketViewModel
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // A null info text or first-button text falls back to an empty string, so the sheet is
        // never given null text.
        DeliveryChangeInformationSheet(
            products = showProducts,
            title = title,
            informationText = info?:"",
            firstButtonText = firstButtonText?:"",
            secondButtonText = secondButtonText,
            onFirstButtonClick = {
                if (!outOfStockProducts.isNullOrEmpty()){
                    // This runs in viewModelScope, so the update keeps running after the dismiss
                    // call that follows it.
                    viewModel.viewModelScope.launch(block = BasketViewModelUpdateCartItemsClosure(viewModel))
                }
                ComposableDialogManager.dismiss()
            },
            onSecondButtonClick = { ComposableDialogManager.dismiss() }
        )
    }
}
