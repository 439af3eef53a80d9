/*
 * Body launched by updateCommunicationPermission in viewModelScope; one update writes all five
 * checkbox fields of the shared state, then refreshApprovalFlags recomputes hasChanged.
 */
package com.telnedex.beymen.v2.presentation.accountpage.screens.communicationpreferences

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Applies one value to every channel and flags whether it differs from the saved permissions.
 */
internal class CommunicationPreferencesViewModelUpdateCommunicationPermissionClosure(
    private val viewModel: CommunicationPreferencesViewModel,
    private val isChecked: Boolean?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel._state.update { current ->
            val standardPermissions = viewModel._state.value.customerPermission
            val call = standardPermissions?.isCallPermission
            val email = standardPermissions?.isEmailPermission
            val sms = standardPermissions?.isSmsPermission
            val push = standardPermissions?.isPushPermission
            // True when any server flag differs from the new value. Example: isChecked true with
            // call, email and push true but sms false gives true through sms. A null server flag
            // differs from any non-null value.
            val permissionMismatch =
                isChecked != call || isChecked != email || isChecked != sms || isChecked != push
            current.copy(
                isCallPermissionChecked = isChecked,
                isEmailChecked = isChecked,
                isMessageChecked = isChecked,
                isCommunicationPermissionChecked = isChecked,
                isCampaignMobileNotificationsChecked = isChecked,
                hasChanged = permissionMismatch
            )
        }
        // Recomputes hasChanged from the four boxes with null read as off, and its result is what
        // remains in the state.
        viewModel.refreshApprovalFlags()
    }
}
