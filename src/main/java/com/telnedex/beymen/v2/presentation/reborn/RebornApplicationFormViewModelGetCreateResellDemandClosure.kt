/*
 * Submits the resell demand with the given request body and tracks the outcome in the view model's
 * confirm state. The flags are reset before the request, then each network result moves the state
 * on, and invoke suspends until the repository flow completes.
 */
package com.telnedex.beymen.v2.presentation.reborn

import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import okhttp3.RequestBody

internal class RebornApplicationFormViewModelGetCreateResellDemandClosure(
    private val viewModel: RebornApplicationFormViewModel,
    private val requestBody: RequestBody,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Clearing submitSuccess and submitError first means a retry after a failure shows neither
        // the old error nor a stale success while it runs.
        viewModel._confirmState.update { it.copy(isSubmitting = true, submitSuccess = false, submitError = null) }
        viewModel.repository.createResellDemand(requestBody).collectLatest { result ->
            when (result) {
                is NetworkResult.OnLoading -> {
                    viewModel._confirmState.update { it.copy(isSubmitting = true) }
                }
                is NetworkResult.OnSuccess -> {
                    // submitResponse is written only on success, so after a later failure the
                    // earlier response stays in the state.
                    viewModel._confirmState.update {
                        it.copy(
                            isSubmitting = false,
                            submitError = null,
                            submitSuccess = true,
                            submitResponse = result.data
                        )
                    }
                }
                is NetworkResult.OnError -> {
                    // When the error carries no message, a fixed Turkish fallback text is used
                    // instead.
                    viewModel._confirmState.update {
                        it.copy(
                            isSubmitting = false,
                            submitSuccess = false,
                            submitError = result.message ?: "Bir hata oluştu"
                        )
                    }
                }
            }
        }
    }
}
