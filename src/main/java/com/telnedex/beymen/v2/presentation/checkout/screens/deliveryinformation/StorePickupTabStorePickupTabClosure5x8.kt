/*
 * A no-argument callback that keeps a context, navigation controller, optional billing address and
 * view model, and on each call passes a content lambda to ComposableDialogManager.show.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation

internal class StorePickupTabStorePickupTabClosure5x8(
    private val context: android.content.Context,
    private val navController: androidx.navigation.NavController,
    private val selectedBillingAddress: com.telnedex.beymen.model.AddressModel?,
    private val viewModel: DeliveryInformationViewModel
): Function0<Unit> {
    override fun invoke() {
        com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager.show(
            context = context,
            content = { StorePickupTabStorePickupTabClosure5x8x1(
                context,
                navController,
                selectedBillingAddress,
                viewModel
            ).invoke() }
        )
    }
}
