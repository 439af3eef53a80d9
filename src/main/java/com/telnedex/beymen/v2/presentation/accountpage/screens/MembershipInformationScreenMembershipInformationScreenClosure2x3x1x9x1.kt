/*
 * Focus listener for the email field: records the focus state in isFocusedFieldMail and, on
 * gaining focus, clears the email, flags the form as submitted and marks the cell phone edited.
 */
package com.telnedex.beymen.v2.presentation.accountpage.screens

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

internal class MembershipInformationScreenMembershipInformationScreenClosure2x3x1x9x1(
    private val viewModel: MembershipInformationViewModel,
    private val isFocusedFieldMail: MutableState<Boolean>
) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        isFocusedFieldMail.value = focusState.isFocused
        if (isFocusedFieldMail.value) {
            viewModel.email = ""
            viewModel.isFormSubmitted.value = true
            viewModel.markCellPhoneEdited()
        }
    }
}
