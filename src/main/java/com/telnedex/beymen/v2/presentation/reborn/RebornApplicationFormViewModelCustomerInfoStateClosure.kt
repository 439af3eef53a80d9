/*
 * Loads the customer's address list from the view model's repository and copies each network
 * result into the view model's customer information state. Invoking the instance starts the work
 * in the view model's scope and returns at once, so the list keeps updating as long as that scope
 * lives.
 */
package com.telnedex.beymen.v2.presentation.reborn

import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import com.telnedex.beymen.v2.presentation.reborn.rebornCustomerInformation.RebornCustomerInformationContract
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class RebornApplicationFormViewModelCustomerInfoStateClosure(
    private val viewModel: RebornApplicationFormViewModel,
) : suspend (FlowCollector<RebornCustomerInformationContract.UiState>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<RebornCustomerInformationContract.UiState>) {
        viewModel.viewModelScope.launch {
            // collectLatest cancels the handling of an older result when a newer one arrives, so
            // only the newest result ends up in the state.
            viewModel.repository.getAddressList().collectLatest { result ->
                when (result) {
                    is NetworkResult.OnLoading -> {
                        viewModel._customerInfoState.update { it.copy(isLoading = true, errorMessage = null) }
                    }
                    is NetworkResult.OnSuccess -> {
                        // A null payload counts as no addresses: the list is emptied and the
                        // current selection stays as it was.
                        val addresses = result.data ?: emptyList()
                        viewModel._customerInfoState.update {
                            it.copy(
                                isLoading = false,
                                errorMessage = null,
                                addressList = addresses,
                                // Tek adres varsa otomatik seçilir, yoksa mevcut seçim korunur
                                selectedAddress = addresses.singleOrNull() ?: it.selectedAddress
                            )
                        }
                    }
                    is NetworkResult.OnError -> {
                        // An error leaves the previous list and selection in place, so a failed
                        // reload keeps what the screen already shows.
                        viewModel._customerInfoState.update {
                            it.copy(
                                isLoading = false,
                                errorMessage = result.message
                            )
                        }
                    }
                }
            }
        }
    }
}
