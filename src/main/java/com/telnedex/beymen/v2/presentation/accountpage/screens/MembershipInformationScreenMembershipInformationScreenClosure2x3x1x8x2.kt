/*
 * Checks phone input. Text starting with 5 and at most 10 characters is stored and clears the
 * message in genderError. Longer text keeps the old number and sets an error.
 */
package com.telnedex.beymen.v2.presentation.accountpage.screens

internal class MembershipInformationScreenMembershipInformationScreenClosure2x3x1x8x2(
    private val viewModel: MembershipInformationViewModel
) : (String) -> Unit {
    override fun invoke(it: String) {
        if (it.startsWith("5")) {
            if (it.length <= 10) {
                viewModel.updateCellPhone(it)
                viewModel.genderError.value = null
            } else {
                viewModel.genderError.value = "10 karakterden fazla olamaz."
            }
        } else {
            // Any text not starting with 5, such as 05..., clears the stored number. The error is
            // only set for non-empty text, so emptying the field keeps any earlier message.
            viewModel.updateCellPhone("")
            if (it.length > 0) {
                viewModel.genderError.value = "Başına 0 olmadan 5 ile başlamalıdır."
            }
        }
    }
}
