/*
 * Starts BasketViewModelRemoveOneCardUsingPointClosure as a coroutine in the view model's scope,
 * so the click does not block and the work is cancelled when the view model is cleared.
 */
package com.telnedex.beymen.v2.presentation.basket.mybasket

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

internal class MyBasketScreenMyBasketScreenClosure2x7x3(private val viewModel: BasketViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch(block = BasketViewModelRemoveOneCardUsingPointClosure(viewModel))
    }
}
