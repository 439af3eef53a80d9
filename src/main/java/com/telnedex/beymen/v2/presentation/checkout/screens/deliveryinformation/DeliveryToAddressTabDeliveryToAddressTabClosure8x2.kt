/*
 * Handles a packaging choice (Together or Separately) by taking the first matching path of three.
 * With the fast toggle on, the choice becomes a single- or multi-package fast-delivery change
 * request. With mixed fast and classic gift products and no single shipment, a near-full-height
 * sheet lists the quick-delivery gifts and lets the user pick the packet type. Otherwise the type
 * is applied directly with setPacketType.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation

import android.content.Context
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.checkout.components.CheckoutProductsProperties
import com.telnedex.beymen.v2.presentation.checkout.components.PacketType
import com.telnedex.beymen.v2.presentation.ui.sheets.checkout.DeliveryChangeInformationSheet
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager
import com.telnedex.beymen.v2.presentation.utils.toUpperCaseTurkish

internal class DeliveryToAddressTabDeliveryToAddressTabClosure8x2(
    private val viewModel: DeliveryInformationViewModel,
    private val checkoutProductsProperties: CheckoutProductsProperties,
    private val context: Context,
    private val uiState: State<DeliveryToAddressUiState>
) : (PacketType) -> Unit {
    override fun invoke(type: PacketType) {
        when {
            uiState.value.isCheckedBeymenFastToggle -> {
                // Together maps to SELECT_SINGLE_PACKAGE and any other type to
                // SELECT_MULTI_PACKAGE; no address belongs to this request, so null is passed.
                val bottomSheetType = if (type == PacketType.Together) {
                    FastDeliveryChangesBottomSheetType.SELECT_SINGLE_PACKAGE
                } else {
                    FastDeliveryChangesBottomSheetType.SELECT_MULTI_PACKAGE
                }
                viewModel.requestFastDeliveryChanges(
                    null,
                    bottomSheetType,
                    packetType = type
                )
            }

            // Both flags are nullable, so == true treats null as false; this branch is reached
            // only when the fast toggle is off.
            checkoutProductsProperties.isHasMixDeliveryTypeBeymenProducts == true && checkoutProductsProperties.isFastDeliveryAndClassicBeymenGiftAvailable == true && !viewModel.isSingleShipment() -> {
                // Keeps gift products whose top badge type equals the QUICK_DELIVERY value; a null
                // list stays null, and products without delivery information are dropped.
                val fastDeliveryProducts =
                    checkoutProductsProperties.beymenGiftProducts?.filter {
                        it.topDeliveryInformation?.badgeType == CheckOutAllBeymenProductsType.QUICK_DELIVERY.value
                    }
                // The text comes from global settings and falls back to the bundled string
                // resource when the setting is null; the message follows the tapped type.
                val infoText = if (type == PacketType.Together) {
                    BeymenApplication.getClientPreferences().getGlobalSettings().fastOffTogetherPackagingPopupText ?: context.getString(R.string.fastOffTogetherPackagingPopupText)
                } else {
                    BeymenApplication.getClientPreferences().getGlobalSettings().fastOffSeparatePackagingPopupText ?: context.getString(R.string.fastOffSeparatePackagingPopupText)
                }
                ComposableDialogManager.show(context, heightFraction = 0.95f) {
                    val title = stringResource(R.string.delivery_change_information)
                    val positiveText = stringResource(R.string.bundle_together).toUpperCaseTurkish()
                    val negativeText = stringResource(R.string.bundle_separately).toUpperCaseTurkish()

                    // Whatever type was tapped, the two buttons set Together or Separately
                    // explicitly and then dismiss; closing the sheet without a button leaves the
                    // packet type unchanged.
                    DeliveryChangeInformationSheet(
                        products = fastDeliveryProducts,
                        title = title,
                        informationText = infoText,
                        firstButtonText = positiveText,
                        secondButtonText = negativeText,
                        onFirstButtonClick = {
                            viewModel.setPacketType(PacketType.Together)
                            ComposableDialogManager.dismiss()
                        },
                        onSecondButtonClick = {
                            viewModel.setPacketType(PacketType.Separately)
                            ComposableDialogManager.dismiss()
                        })
                }
            }

            else -> {
                viewModel.setPacketType(type)
            }
        }
    }
}
