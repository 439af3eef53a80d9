/*
 * Email text-change handler: stores the new text, flags the form submitted for the mail flow,
 * marks the phone edited and clears birthdayError, which the save action uses for the email
 * message.
 */
package com.telnedex.beymen.v2.presentation.accountpage.screens

internal class MembershipInformationScreenMembershipInformationScreenClosure2x3x1x9x2(
    private val viewModel: MembershipInformationViewModel
) : (String) -> Unit {
    override fun invoke(newEmail: String) {
        viewModel.email = newEmail
        viewModel.isFormSubmitted.value = true
        viewModel.markCellPhoneEdited()
        viewModel.birthdayError.value = null
    }
}
