/*
 * Asks the account repository to create a customer tutorial record for one tutorial id and mirrors
 * each network result into the view model's state. Invoking it collects the repository flow,
 * raising the loading flag while loading and lowering it when the call ends.
 */
package com.telnedex.beymen.v2.presentation.accountpage

import com.telnedex.beymen.v2.data.model.request.CreateCustomerTutorialRequestModel
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

internal class AccountViewModelCreateCustomerTutorialClosure(
    private val viewModel: AccountViewModel,
    private val tutorialId: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val createCustomerTutorialRequestModel = CreateCustomerTutorialRequestModel(
            tutorialId = tutorialId
        )
        // collectLatest drops handling of an older emission once a newer one arrives. Each branch
        // copies only isLoading and errorMessage, keeping the other state fields.
        viewModel.accountRepository.createCustomerTutorial(createCustomerTutorialRequestModel).collectLatest { result ->
            when (result) {
                is NetworkResult.OnLoading -> viewModel.mutableState.update { it.copy(isLoading = true) }
                is NetworkResult.OnSuccess -> {
                    // Success clears any earlier error message, so a previous failure's text
                    // disappears.
                    viewModel.mutableState.update {
                        it.copy(
                            isLoading = false,
                            errorMessage = null,
                        )
                    }
                }

                is NetworkResult.OnError -> viewModel.mutableState.update {
                    it.copy(
                        isLoading = false,
                        errorMessage = result.message
                    )
                }
            }
        }
    }
}
