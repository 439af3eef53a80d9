/*
 * Body launched by updateMailPermission in viewModelScope; one state update stores the e-mail box,
 * the all-channels flag and an e-mail-only hasChanged, then refreshApprovalFlags follows.
 */
package com.telnedex.beymen.v2.presentation.accountpage.screens.communicationpreferences

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Sets the e-mail channel and marks all as checked only when every other channel is checked too.
 */
internal class CommunicationPreferencesViewModelUpdateMailPermissionClosure(
    private val viewModel: CommunicationPreferencesViewModel,
    private val isChecked: Boolean?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel._state.update { current ->
            val standardPermissions = viewModel._state.value.customerPermission
            val emailPermission = standardPermissions?.isEmailPermission
            // Example: isChecked false against a null server e-mail flag is a mismatch here, since
            // false != null.
            val hasMismatch = isChecked != emailPermission
            val isPushChecked = if (isChecked == true &&
                viewModel._state.value.isCallPermissionChecked == true &&
                viewModel._state.value.isMessageChecked == true &&
                viewModel._state.value.isCampaignMobileNotificationsChecked == true) {
                true
            } else {
                false
            }
            current.copy(
                isEmailChecked = isChecked,
                isCommunicationPermissionChecked = isPushChecked,
                hasChanged = hasMismatch
            )
        }
        // Must follow the update so it reads the new e-mail box; it recomputes hasChanged across
        // all four channels with null read as off.
        viewModel.refreshApprovalFlags()
    }
}
