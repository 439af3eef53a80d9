/*
 * Handles the single-shipment toggle. It picks a path from the basket's mixed-delivery flag and
 * the current shipment mode, not from the requested value. With mixed delivery types it opens a
 * confirmation sheet and defers the change to that sheet's confirm button. Otherwise it applies
 * the new value at once.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation

import android.content.Context

import com.telnedex.beymen.v2.presentation.checkout.components.CheckoutProductsProperties
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager

internal class StorePickupTabStorePickupTabClosure5x11(
    private val checkoutProductsProperties: CheckoutProductsProperties,
    private val viewModel: DeliveryInformationViewModel,
    private val context: Context,
) : Function1<Boolean, Unit> {
    override fun invoke(isChecked: Boolean) {
        // Mixed delivery types need a confirmation sheet before the shipment mode changes
        if ((checkoutProductsProperties.isHasMixDeliveryTypeBeymenProducts == true) && !viewModel.isSingleShipment()) {
            // Example: mixed is true, single shipment is off, and the user checks the toggle. The
            // deliver-together sheet opens with isChecked = true captured, and nothing changes
            // until the user confirms.
            ComposableDialogManager.show(
                context,
                false,
                0.95f,
                null,
                { DeliveryChangeSheetContent(checkoutProductsProperties, viewModel, isChecked).invoke() },
            )
        } else if (checkoutProductsProperties.isHasMixDeliveryTypeBeymenProducts == true && viewModel.isSingleShipment()) {
            // This branch is reached when mixed is true and single shipment is already on, so the
            // separate-delivery sheet is shown instead.
            ComposableDialogManager.show(
                context,
                false,
                0.95f,
                null,
                { SeparateDeliveryChangeSheetContent(checkoutProductsProperties, viewModel, isChecked).invoke() },
            )
        } else {
            // Reached when the mixed flag is false or null, because == true treats null as false.
            viewModel.setIsSingleShipment(isChecked)
        }
    }
}
