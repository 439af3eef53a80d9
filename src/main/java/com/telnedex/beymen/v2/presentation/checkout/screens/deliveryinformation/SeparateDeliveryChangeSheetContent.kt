package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.checkout.components.CheckoutProductsProperties
import com.telnedex.beymen.v2.presentation.ui.sheets.checkout.DeliveryChangeInformationSheet
import com.telnedex.beymen.v2.presentation.utils.toUpperCaseTurkish

/**
 * Sheet body shown when the cart mixes delivery types and single shipment is already on.
 */
internal class SeparateDeliveryChangeSheetContent(
    private val checkoutProductsProperties: CheckoutProductsProperties,
    private val viewModel: DeliveryInformationViewModel,
    private val isChecked: Boolean,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(
        p1: Composer?,
        p2: Int,
    ) {
        val changed: Int = p2
        // Same skip rule as the other sheet bodies: an unchanged mask and a skipping composer jump
        // to the group end instead of recomposing.
        if (((changed and 11) == 2) && p1!!.skipping) {
            p1!!.skipToGroupEnd()
        } else {
            // Offers to turn off single shipment; the positive button text and
            // SingleShipmentToggleAction carry the toggle value, with actionKey false marking this
            // direction.
            DeliveryChangeInformationSheet(
                checkoutProductsProperties.cartItems,
                marketPlaceProducts = null,
                title = stringResource(id = R.string.delivery_change_information),
                informationText = BeymenApplication.getInstance().clientPreferences.fastOffSeparateDeliveryPopupText
                    ?: stringResource(R.string.fastOffSeparateDeliveryPopupText),
                isMustDeliverTogether = true,
                actionKey = false,
                positiveButton = stringResource(R.string.disable_deliver_together).toUpperCaseTurkish(),
                negativeButton = stringResource(R.string.text_cancel).toUpperCaseTurkish(),
                isMustAges = false,
                action = SingleShipmentToggleAction(viewModel, isChecked),
                negativeAction = DismissSeparateSheet,
                p1,
                24584,
                6,
                290,
            )
        }
    }
}
