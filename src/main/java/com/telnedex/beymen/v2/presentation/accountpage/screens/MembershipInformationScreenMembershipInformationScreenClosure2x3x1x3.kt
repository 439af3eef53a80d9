/*
 * Sets gender to FEMALE whenever the option callback fires and marks the form edited; the selected
 * flag is ignored.
 */
package com.telnedex.beymen.v2.presentation.accountpage.screens

internal class MembershipInformationScreenMembershipInformationScreenClosure2x3x1x3(
    private val viewModel: MembershipInformationViewModel
) : (Boolean) -> Unit {
    override fun invoke(selected: Boolean) {
        viewModel.gender.value = Gender.FEMALE
        viewModel.markCellPhoneEdited()
    }
}
