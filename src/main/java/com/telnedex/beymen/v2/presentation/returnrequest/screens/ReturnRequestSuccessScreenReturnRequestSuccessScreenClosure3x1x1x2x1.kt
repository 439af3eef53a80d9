/*
 * Click handler that, for a response carrying an alternative delivery guide, starts a coroutine in
 * the view model's scope to fetch a deeplink for the guide's content URL.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.screens

import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.model.responses.easyreturn.CancelReturnOrderItemResponse
import kotlinx.coroutines.launch

// Loads the deeplink of the alternative delivery guide content
internal class ReturnRequestSuccessScreenReturnRequestSuccessScreenClosure3x1x1x2x1(
    private val cancelReturnOrderItemResponse: CancelReturnOrderItemResponse?,
    private val viewModel: ReturnRequestSuccessViewModel,
) : () -> Unit {

    override fun invoke() {
        // Both !! operators throw NullPointerException when the response or its guide is null. A
        // null contentUrl simply does nothing.
        val contentUrl = cancelReturnOrderItemResponse!!.alternativeDeliveryGuide!!.contentUrl
        if (contentUrl != null) {
            // viewModelScope ties this work to the view model, so it outlives recomposition and is
            // cancelled when the view model is cleared.
            viewModel.viewModelScope.launch(
                block = ReturnRequestSuccessViewModelGetDeepLinkClosure(viewModel, contentUrl)
            )
        }
    }
}
