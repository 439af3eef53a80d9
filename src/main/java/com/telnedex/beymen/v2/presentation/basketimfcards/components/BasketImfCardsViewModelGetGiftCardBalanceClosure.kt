/*
 * Runs as a coroutine block that fetches a gift card balance and mirrors each network result into
 * the view model's UI state. It collects the repository flow for the stored request. A loading
 * result sets isLoading, and an error clears loading and stores its message. A success stores the
 * response, clears the error, and advances the step only when data is present.
 */
package com.telnedex.beymen.v2.presentation.basketimfcards.components

import com.telnedex.beymen.v2.data.model.request.basketimfcards.GiftCardBalanceRequestModel
import com.telnedex.beymen.v2.data.model.response.basketimfcards.GiftCardBalanceResponseModel
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

/**
 * Implementing suspend (CoroutineScope) -> Unit lets an instance be passed directly as a launch
 * block; the scope parameter goes unused.
 */
internal class BasketImfCardsViewModelGetGiftCardBalanceClosure(
    private val viewModel: BasketImfCardsViewModel,
    private val requestModel: GiftCardBalanceRequestModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.getGiftCardBalance(requestModel).collectLatest { networkResult ->
            when (networkResult) {
                is NetworkResult.OnSuccess -> {
                    // Casting to a nullable type lets a success without data pass through as null
                    // instead of failing the cast.
                    val giftCardBalance = (networkResult.data as GiftCardBalanceResponseModel?)

                    viewModel.mutableUiState.update {
                        it.copy(
                            isLoading = false,
                            giftCardBalanceInformation = giftCardBalance,
                            errorMessage = null
                        )
                    }

                    // A null balance still clears loading and error but leaves the current step
                    // unchanged.
                    giftCardBalance?.let {
                        viewModel.updateStep(BasketImfCardsStep.CardBalanceStep)
                    }
                }
                is NetworkResult.OnLoading -> {
                    viewModel.mutableUiState.update {
                        it.copy(
                            isLoading = true
                        )
                    }
                }
                is NetworkResult.OnError -> {
                    // giftCardBalanceInformation is not touched, so a balance from an earlier
                    // success stays in state; results other than these three are ignored.
                    viewModel.mutableUiState.update {
                        it.copy(
                            isLoading = false,
                            errorMessage = networkResult.message
                        )
                    }
                }
                else -> Unit
            }
        }
    }
}
