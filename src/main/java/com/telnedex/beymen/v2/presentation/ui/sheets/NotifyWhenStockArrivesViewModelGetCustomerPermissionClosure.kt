/*
 * Runs as the coroutine body started by `getCustomerPermission`. On success it marks the fetch
 * done, writes the returned model to preferences under the same key `init` reads, and then reloads
 * it from there to set `isAllCustomerPermission`. Loading and error results leave the state
 * unchanged.
 */
package com.telnedex.beymen.v2.presentation.ui.sheets

import com.telnedex.beymen.model.responses.CustomerPermissionResponseModel
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Coroutine body that fetches the customer permission, caches it and refreshes the view model's UI state.
 */
class NotifyWhenStockArrivesViewModelGetCustomerPermissionClosure(
    private val viewModel: NotifyWhenStockArrivesViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The `scope` argument is not used.
        viewModel.communicationPreferencesRepository.getCustomerPermission().collect { state ->
            when (state) {
                is NetworkResult.OnLoading -> {
                    // No-op
                }
                is NetworkResult.OnSuccess -> {
                    // This flag is set before the cache write, so it turns true even if the value
                    // read back below is missing.
                    viewModel._uiState.update { it.copy(isCustomerPermissionSuccess = true) }
                    
                    // Save new permission to Preferences
                    viewModel.clientPreferences.putObject("customerPermissionResponseModel", state.data)

                    // Update local state
                    val customerPermissionModel = viewModel.clientPreferences.getObject(
                        "customerPermissionResponseModel",
                        CustomerPermissionResponseModel::class.java
                    )
                    // Reads the value back from the cache instead of using `state.data` directly.
                    // If nothing comes back, or the flag is null, the value becomes false.
                    viewModel._uiState.update { 
                        it.copy(isAllCustomerPermission = customerPermissionModel?.isAllCustomerPermission ?: false) 
                    }
                }
                is NetworkResult.OnError -> {
                    // No-op
                }
            }
        }
    }
}
