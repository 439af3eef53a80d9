/*
 * Stores the given string as the selected location and clears the selected corporate return-home
 * option.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.screens

internal class ReturnHomeDateCallback(
    private val viewModel: ReturnRequestViewModel
) : (String) -> Unit {

    override fun invoke(date: String) {
        viewModel.apply {
            selectedLocation.value = date
            selectedCorporateReturnHome.value = null
        }
    }
}
