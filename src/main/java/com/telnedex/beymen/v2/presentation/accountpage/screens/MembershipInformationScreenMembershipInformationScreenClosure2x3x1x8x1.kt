/*
 * Records in shared state whether the phone field is focused. Each time the field gains focus it
 * clears the stored number through updateCellPhone, so editing starts from empty.
 */
package com.telnedex.beymen.v2.presentation.accountpage.screens

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

internal class MembershipInformationScreenMembershipInformationScreenClosure2x3x1x8x1(
    private val viewModel: MembershipInformationViewModel,
    private val isFocusedFieldPhone: MutableState<Boolean>
) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        isFocusedFieldPhone.value = focusState.isFocused
        if (isFocusedFieldPhone.value) {
            viewModel.updateCellPhone("")
        }
    }
}
