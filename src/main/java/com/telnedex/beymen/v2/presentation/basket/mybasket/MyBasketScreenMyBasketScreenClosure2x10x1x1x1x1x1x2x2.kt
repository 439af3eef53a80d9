/*
 * Toggles the cart's campaign opt-in by reading customerWantsToUseCampaign from the captured state
 * and launching the view model's campaign update with the opposite value.
 */
package com.telnedex.beymen.v2.presentation.basket.mybasket

import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.v2.presentation.basket.BasketUiState
import kotlinx.coroutines.launch

class MyBasketScreenMyBasketScreenClosure2x10x1x1x1x1x1x2x2(
    private val uiState : BasketUiState,
    private val viewModel: BasketViewModel,
) : () -> Unit{
    override fun invoke() {
        // Throws if the cart response, the cart or the flag is null.
        val isActive = uiState.cartResponse?.cart?.customerWantsToUseCampaign !!
        viewModel.viewModelScope.launch(
            block = BasketViewModelUpdateCampaignClosure(viewModel, !isActive)
        )
    }

}
