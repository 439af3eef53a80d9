/*
 * Reacts to each result emitted while posting a review choice, updating the view model's state and
 * sending its one-shot effects. Loading sets the spinner, success marks isSuccess and then asks
 * the screen to show a success message and move on, and an error clears loading and shows the
 * message.
 */
package com.telnedex.beymen.v2.presentation.productReview.productReviewChoice

import com.telnedex.beymen.v2.data.util.network.NetworkResult
import com.telnedex.beymen.v2.presentation.productReview.productReviewChoice.ProductReviewChoiceContract.UiEffect
import kotlinx.coroutines.flow.update

internal class ProductReviewChoiceViewModelPostReviewChoiceClosure1x1(
    private val viewModel: ProductReviewChoiceViewModel
) : suspend (NetworkResult<*>) -> Unit {

    override suspend fun invoke(postReviewResult: NetworkResult<*>) {
        when (postReviewResult) {
            is NetworkResult.OnLoading -> {
                viewModel._uiState.update { it.copy(isLoading = true) }
            }

            is NetworkResult.OnSuccess -> {
                viewModel._uiState.update { it.copy(isLoading = false, isSuccess = true) }
                // isSuccess is set before the effect is sent, because send suspends until the
                // screen collects it.
                viewModel.effectChannel.send(
                    UiEffect.ShowSuccessMessageAndNavigateToProductReview()
                )

            }

            is NetworkResult.OnError -> {
                viewModel._uiState.update { it.copy(isLoading = false, error = it.error) }
                // A null error message is shown as the text "null" through toString.
                viewModel.effectChannel.send(
                    UiEffect.ShowErrorMessage(
                        postReviewResult.message.toString()
                    )
                )
            }
        }
    }
}
