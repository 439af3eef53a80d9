/*
 * Fetches the resell agreement and writes its progress and HTML into the view model's confirm
 * state. The collection runs in the caller's coroutine, so invoke suspends until the agreement
 * flow completes.
 */
package com.telnedex.beymen.v2.presentation.reborn

import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

internal class RebornApplicationFormViewModelGetAgreementStringClosure(
    private val viewModel: RebornApplicationFormViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.getResellAgreement().collectLatest { result ->
            when (result) {
                is NetworkResult.OnLoading -> {
                    // Neither loading nor success clears errorMessage in the confirm state, so a
                    // message from an earlier failed attempt stays there.
                    viewModel._confirmState.update { it.copy(isLoading = true) }
                }
                is NetworkResult.OnSuccess -> {
                    viewModel._confirmState.update {
                        it.copy(
                            agreementHtml = result.data,
                            isLoading = false
                        )
                    }
                }
                is NetworkResult.OnError -> {
                    // An error is written to both states, and each of them also drops its loading
                    // flag.
                    viewModel._confirmState.update {
                        it.copy(isLoading = false, errorMessage = result.message)
                    }
                    // The request runs while the customer information step is open, and only
                    // that screen shows an error message.
                    viewModel._customerInfoState.update {
                        it.copy(isLoading = false, errorMessage = result.message)
                    }
                }
            }
        }
    }
}
