/*
 * Handles last-name edits by storing the text, marking the form edited through
 * markCellPhoneEdited, and clearing any earlier last-name error.
 */
package com.telnedex.beymen.v2.presentation.accountpage.screens

internal class MembershipInformationScreenMembershipInformationScreenClosure2x3x1x2(
    private val viewModel: MembershipInformationViewModel
) : (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.lastName.value = it
        viewModel.markCellPhoneEdited()
        viewModel.lastNameError.value = null
    }
}
