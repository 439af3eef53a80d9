/*
 * Handles each network result of the IMF card info request by updating the view model's shared UI
 * state. Loading sets the spinner flag, errors clear it and store the message, and success copies
 * the response fields into a RebateCardBalanceResponseModel so the balance screen reads one state
 * field. The card-balance step is entered only when the response body is present.
 */
package com.telnedex.beymen.v2.presentation.basketimfcards.components

import com.telnedex.beymen.v2.data.model.response.basketimfcards.RebateCardBalanceResponseModel
import com.telnedex.beymen.v2.data.model.response.imfrebatecard.ImfCardInfoResponseModel
import com.telnedex.beymen.v2.data.util.network.NetworkResult

import kotlinx.coroutines.flow.update

internal class BasketImfCardsViewModelGetImfRebateCardInfoClosure1x1(
    private val viewModel: BasketImfCardsViewModel
) : suspend (NetworkResult<ImfCardInfoResponseModel?>) -> Unit {
    override suspend fun invoke(result: NetworkResult<ImfCardInfoResponseModel?>) {
        when (result) {
            is NetworkResult.OnLoading -> {
                viewModel.mutableUiState.update { it.copy(isLoading = true) }
            }

            is NetworkResult.OnSuccess -> {
                val responseModel = result.data
                // A null body still yields a model whose fields are all null, so any earlier
                // balance information in the state is replaced rather than kept.
                val balanceInformation = RebateCardBalanceResponseModel(
                    isOneCardVisible = responseModel?.isOneCardVisible,
                    isGiftCardVisible = responseModel?.isGiftCardVisible,
                    isImfCardVisible = responseModel?.isIMFCardVisible,
                    balance = responseModel?.balance,
                    imfCardInfoText = responseModel?.iMFCardInfoText,
                    error = responseModel?.error,
                    imfCardNo = responseModel?.imfCardNo
                )
                viewModel.mutableUiState.update {
                    it.copy(
                        isLoading = false,
                        errorMessage = null,
                        rebateCardBalanceInformation = balanceInformation
                    )
                }
                // With a null body the state is updated but the current step stays as it was.
                if (responseModel != null) {
                    viewModel.updateStep(BasketImfCardsStep.CardBalanceStep)
                }
            }

            is NetworkResult.OnError -> {
                viewModel.mutableUiState.update { it.copy(isLoading = false, errorMessage = result.message) }
            }
        }
    }
}
