/*
 * Launches the view model's rebate-card removal on viewModelScope, so the work is tied to the view
 * model's lifetime rather than the caller's.
 */
package com.telnedex.beymen.v2.presentation.basket.mybasket

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class MyBasketScreenMyBasketScreenClosure2x11(
    private val viewModel: BasketViewModel,
) : () -> Unit{
    override fun invoke() {
        viewModel.viewModelScope.launch(
            block = BasketViewModelRemoveRebateCardClosure(viewModel)
        )


    }
}
