/*
 * Launches BasketViewModelRemoveHopiClosure in the view model's scope, so the work outlives the
 * click and ends when the view model is cleared.
 */
package com.telnedex.beymen.v2.presentation.basket.mybasket

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

internal class MyBasketScreenMyBasketScreenClosure2x9(private val viewModel: BasketViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch(block = BasketViewModelRemoveHopiClosure(viewModel))
    }
}
