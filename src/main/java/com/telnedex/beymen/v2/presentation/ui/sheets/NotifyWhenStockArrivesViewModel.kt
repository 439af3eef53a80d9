/*
 * Backs a sheet that asks a customer about notifications and consent, keeping one UI state in a
 * `MutableStateFlow` that the screen observes through `uiState`. On creation it reads login status
 * and a cached permission model from `ClientPreferences`, then requests consent agreements for
 * store 1. Each public action launches a repository flow in `viewModelScope` and folds every
 * `NetworkResult` into the state with `copy`. The permission and verification loads run in two
 * separate closure classes, which use the internal repository, preferences and `_uiState`
 * directly.
 */
package com.telnedex.beymen.v2.presentation.ui.sheets

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.model.responses.CustomerPermissionResponseModel
import com.telnedex.beymen.utils.ClientPreferences
import com.telnedex.beymen.v2.data.model.request.CommunicationPreferences
import com.telnedex.beymen.v2.data.model.request.CommunicationPreferencesRequestModel
import com.telnedex.beymen.v2.data.model.response.AgreementTypes
import com.telnedex.beymen.v2.data.repository.CommunicationPreferencesRepository
import com.telnedex.beymen.v2.data.repository.CommunicationPreferencesRepositoryImpl
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class NotifyWhenStockArrivesViewModel @Inject constructor(
    communicationPreferencesRepository: CommunicationPreferencesRepositoryImpl,
    internal val clientPreferences: ClientPreferences
) : ViewModel() {

    /**
     * Kept internal and typed as the interface so the closure classes in this package can call the
     * same repository instance.
     */
    internal val communicationPreferencesRepository: CommunicationPreferencesRepository =
        communicationPreferencesRepository

    /**
     * Internal so the closure classes can write to it, while the screen only gets the read-only
     * view below.
     */
    internal val _uiState = MutableStateFlow(NotifyWhenStockArrivesUiState())
    val uiState = _uiState.asStateFlow()

    init {
        // Update login state
        val isLoggedIn = clientPreferences.user != null
        // Any stored user object counts as logged in. A null user leaves `isLogin` false.
        _uiState.update { it.copy(isLogin = isLoggedIn) }

        // Load customer permission from preferences
        val customerPermissionModel = clientPreferences.getObject(
            "customerPermissionResponseModel",
            CustomerPermissionResponseModel::class.java
        )
        // Both a missing cache entry and a null flag fall back to false.
        _uiState.update { 
            it.copy(isAllCustomerPermission = customerPermissionModel?.isAllCustomerPermission ?: false) 
        }

        // The store id is fixed at 1 here, and the call runs once per view model instance.
        getAgreementsByType(storeId = 1)
    }

    private fun getAgreementsByType(storeId: Int) {
        viewModelScope.launch {
            val agreementsType = AgreementTypes.COMMERCIAL_ELECTRONIC_COMMUNICATION_CONSENT
            // Loading and error results change nothing, so after a failure
            // `agreementDtoResponseModel` keeps whatever value it already held.
            communicationPreferencesRepository.getAgreementsByType(storeId, agreementsType.type).collect { state ->
                when (state) {
                    is NetworkResult.OnLoading -> {
                        // No-op
                    }
                    is NetworkResult.OnSuccess -> {
                        _uiState.update { it.copy(agreementDtoResponseModel = state.data) }
                    }
                    is NetworkResult.OnError -> {
                        // No-op
                    }
                }
            }
        }
    }
    
    fun setLoggedIn(
        loggedIn: Boolean
    ) {
        // Writes `isStartedOtp`, not `isLogin`. `isLogin` is set only once, in `init`.
        _uiState.update { it.copy(isStartedOtp = loggedIn) }
    }

    fun getCustomerPermission() {
        // Every call starts a new collection, so calling twice runs two requests side by side,
        // each writing to the same state.
        viewModelScope.launch(block = NotifyWhenStockArrivesViewModelGetCustomerPermissionClosure(this))
    }

    fun getCheckCustomerVerification() {
        // Also called from `updateCommunicationPreferenceFromOtp` once a save succeeds.
        viewModelScope.launch(block = NotifyWhenStockArrivesViewModelGetCheckCustomerVerificationClosure(this))
    }

    /**
     * Saves with no follow-up work after success.
     */
    fun updateCommunicationPreference(permissions: ArrayList<CommunicationPreferences>) = sendPreferences(permissions)

    /** After an OTP check the verification has changed too, so it is read again once the preferences are saved. */
    fun updateCommunicationPreferenceFromOtp(permissions: ArrayList<CommunicationPreferences>) =
        sendPreferences(permissions) { getCheckCustomerVerification() }

    /**
     * Shared by both update paths. `onSuccess` runs only after the success flag is written and
     * never on error.
     */
    private fun sendPreferences(permissions: ArrayList<CommunicationPreferences>, onSuccess: () -> Unit = {}) {
        viewModelScope.launch {
            communicationPreferencesRepository.updateCommunicationPreference(CommunicationPreferencesRequestModel(permissions))
                .collect { state ->
                    when (state) {
                        is NetworkResult.OnLoading -> _uiState.update { it.copy(isLoading = true, errorMessage = null) }
                        is NetworkResult.OnSuccess -> {
                            // `errorMessage` is left as it is here, and it was already cleared by
                            // the loading state.
                            _uiState.update { it.copy(isLoading = false, isUpdateCommunicationPreferenceSuccess = true) }
                            onSuccess()
                        }
                        is NetworkResult.OnError -> _uiState.update {
                            // A failure sets the success flag to false explicitly, so an earlier
                            // success is not left showing.
                            it.copy(isLoading = false, isUpdateCommunicationPreferenceSuccess = false, errorMessage = state.message)
                        }
                    }
                }
        }
    }
}
