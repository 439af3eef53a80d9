/*
 * Click callback that starts a view-model coroutine with the easy-return conditions URL.
 */
package com.telnedex.beymen.v2.presentation.orderreturn

import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class OrderReturnScreenOrderReturnScreenClosure5x1x1x2x1(
    private val uiState: State<OrderReturnUiState>,
    private val viewModel: OrderReturnViewModel
) : Function0<Unit> {
    override fun invoke() {
        // The URL is read when the callback is invoked, not when it is built. A null at any step
        // means nothing is launched.
        val easyReturnConditionsContentUrl =
            uiState.value.cancellableOrderItemsResponse?.EasyReturnGuideUrls?.easyReturnConditionsContentUrl
        if (easyReturnConditionsContentUrl != null) {
            // viewModelScope ties this work to the view model's lifetime, so it is cancelled when
            // the view model is cleared.
            viewModel.viewModelScope.launch(block = OrderReturnViewModelGetDeepLinkClosure(viewModel, easyReturnConditionsContentUrl))
        }
    }
}
