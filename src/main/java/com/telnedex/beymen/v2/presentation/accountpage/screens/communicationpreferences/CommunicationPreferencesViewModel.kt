package com.telnedex.beymen.v2.presentation.accountpage.screens.communicationpreferences

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.v2.data.model.request.CommunicationPreferences
import com.telnedex.beymen.v2.data.repository.CommunicationPreferencesRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Holds the communication preferences screen state and sends preference updates.
 */
class CommunicationPreferencesViewModel(
    internal val repository: CommunicationPreferencesRepository
) : ViewModel() {
    /**
     * Writes go only through update() in the closures, so concurrent launches do not overwrite
     * each other's fields.
     */
    internal val _state = MutableStateFlow(CommunicationPreferencesUiState())
    /**
     * Read-only view of the same flow; the screen observes this and cannot write to it.
     */
    val state: StateFlow<CommunicationPreferencesUiState> = _state

    /**
     * Applies one value to every channel at once; null is stored as is, not treated as false.
     */
    fun updateCommunicationPermission(isChecked: Boolean?) {
        viewModelScope.launch(
            block = CommunicationPreferencesViewModelUpdateCommunicationPermissionClosure(this, isChecked)
        )
    }

    fun updateCallPermission(isChecked: Boolean?) {
        viewModelScope.launch(
            block = CommunicationPreferencesViewModelUpdateCallPermissionClosure(this, isChecked)
        )
    }

    fun updateMessagePermission(isChecked: Boolean?) {
        viewModelScope.launch(
            block = CommunicationPreferencesViewModelUpdateMessagePermissionClosure(this, isChecked)
        )
    }

    fun updateMailPermission(isChecked: Boolean?) {
        viewModelScope.launch(
            block = CommunicationPreferencesViewModelUpdateMailPermissionClosure(this, isChecked)
        )
    }

    fun updateCampaignMobileNotificationsPermission(isChecked: Boolean?) {
        viewModelScope.launch(
            block = CommunicationPreferencesViewModelUpdateCampaignMobileNotificationsPermissionClosure(this, isChecked)
        )
    }

    /**
     * Each call starts its own coroutine, so overlapping calls each send a request and each report
     * into the same loading and message fields.
     */
    fun updateCommunicationPreference(
        communicationPreferencesList: ArrayList<CommunicationPreferences>,
    ) {
        viewModelScope.launch(
            block = CommunicationPreferencesViewModelUpdateCommunicationPreferenceClosure(this, communicationPreferencesList)
        )
    }

    internal fun refreshApprovalFlags() {
    }
}
