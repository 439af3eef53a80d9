/*
 * Body launched by updateCommunicationPreference in viewModelScope: it wraps the list in a request
 * model, collects the repository's result flow and maps each emission onto the shared state's
 * loading, error and success fields. collectLatest cancels handling of an emission when a newer
 * one arrives, though each branch here only does a synchronous state update. This class leaves the
 * checkbox values and hasChanged untouched.
 */
package com.telnedex.beymen.v2.presentation.accountpage.screens.communicationpreferences

import com.telnedex.beymen.v2.data.model.request.CommunicationPreferences
import com.telnedex.beymen.v2.data.model.request.CommunicationPreferencesRequestModel
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

/**
 * Sends the preference list and reflects the request's loading, success and error states.
 */
internal class CommunicationPreferencesViewModelUpdateCommunicationPreferenceClosure(
    private val viewModel: CommunicationPreferencesViewModel,
    private val communicationPreferencesList: ArrayList<CommunicationPreferences>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val request = CommunicationPreferencesRequestModel(communicationPreferencesList)
        viewModel.repository.updateCommunicationPreference(request).collectLatest { result ->
            when (result) {
                is NetworkResult.OnLoading -> {
                    // Clearing errorMessage removes an error from an earlier attempt while this
                    // request runs.
                    viewModel._state.update {
                        it.copy(
                            isLoadingPermission = true,
                            errorMessage = null
                        )
                    }
                }

                is NetworkResult.OnSuccess -> {
                    // successMessage stays set until clearSuccessMessage resets it.
                    viewModel._state.update {
                        it.copy(
                            isLoadingPermission = false,
                            errorMessage = null,
                            successMessage = result.message,
                        )
                    }
                }

                is NetworkResult.OnError -> {
                    // successMessage is not touched here, so a value from an earlier success
                    // remains unless it was cleared.
                    viewModel._state.update {
                        it.copy(
                            isLoadingPermission = false,
                            errorMessage = result.message,
                        )
                    }
                }
            }
        }
    }
}
