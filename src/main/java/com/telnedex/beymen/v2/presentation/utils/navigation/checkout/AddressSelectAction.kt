/*
 * Hands an address picked on the address screen to the shared payment options view model, passing
 * the route's navWithFavoriteAddress value as the flag, and then leaves the screen.
 */
package com.telnedex.beymen.v2.presentation.utils.navigation.checkout

import androidx.navigation.NavController
import com.telnedex.beymen.model.AddressModel
import com.telnedex.beymen.v2.presentation.checkout.payment.PaymentOptionsViewModel

internal class AddressSelectAction(
    private val arguments: AddressScreenRoute,
    private val paymentOptionsViewModel: PaymentOptionsViewModel,
    private val navController: NavController,
) : (AddressModel) -> Unit {
    override fun invoke(address: AddressModel) {
        if (arguments.navWithFavoriteAddress) {
            paymentOptionsViewModel.updateDeliveryAddress(address, true)
        } else {
            paymentOptionsViewModel.updateDeliveryAddress(address, false)
        }

        // The pop comes after the update, so the view model already holds the new address when the
        // previous destination resumes.
        navController.popBackStack()
    }
}
