/*
 * Opens the installment screen for the cart. When installments are available it navigates to
 * InstallmentOptionScreen with the cart's total amount to be paid and the maximum installment
 * count, otherwise to NonInstallmentOptionScreen with the installment state's
 * nonInstallmentOptionCartItemModelList.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation

import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.telnedex.beymen.v2.presentation.utils.navigation.checkout.InstallmentOptionScreen
import com.telnedex.beymen.v2.presentation.utils.navigation.checkout.NonInstallmentOptionScreen

internal class DeliveryToAddressTabDeliveryToAddressTabClosure8x3(
    private val navController: NavController,
    private val viewModel: DeliveryInformationViewModel,
    private val installmentState: State<InstallmentUiState>
) : () -> Unit {
    override fun invoke() {
        if (installmentState.value.isInstallmentAvailable) {
            // A missing cart or cart response passes a null total price.
            navController.navigate(
                InstallmentOptionScreen(
                    totalPrice = viewModel.cartResponse.value?.cart?.totalAmountToBePaid,
                    installmentCount = installmentState.value.maxInstallmentCount
                )
            )
        } else {
            navController.navigate(
                NonInstallmentOptionScreen(
                    cartItemModelList = installmentState.value.nonInstallmentOptionCartItemModelList
                )
            )
        }
    }
}
