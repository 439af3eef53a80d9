/*
 * Runs after an address is added during checkout. It asks the shared delivery view model to reload
 * its address list, then pops back to the previous screen.
 */
package com.telnedex.beymen.v2.presentation.utils.navigation.checkout

import androidx.navigation.NavController
import com.telnedex.beymen.model.AddressModel
import com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation.DeliveryInformationViewModel

class AddressSelectedAction(
    private val navController: NavController,
    private val viewModel: DeliveryInformationViewModel,
) : (AddressModel) -> Unit {
    override operator fun invoke(address: AddressModel) {
        viewModel.loadAddressList()
        navController.popBackStack()
    }
}
