/*
 * Handles first-name edits by storing the text, marking the form edited through
 * markCellPhoneEdited, and clearing any earlier first-name error.
 */
package com.telnedex.beymen.v2.presentation.accountpage.screens

internal class MembershipInformationScreenMembershipInformationScreenClosure2x3x1x1(
    private val viewModel: MembershipInformationViewModel
) : (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.firstName.value = it
        viewModel.markCellPhoneEdited()
        viewModel.firstNameError.value = null
    }
}
