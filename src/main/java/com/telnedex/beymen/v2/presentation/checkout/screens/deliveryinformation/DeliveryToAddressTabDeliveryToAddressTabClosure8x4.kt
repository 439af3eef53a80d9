/*
 * Handles a Boolean status change on the deliver-to-address tab by routing it to the view model,
 * with a confirmation sheet shown first in some cases. When the fast-delivery toggle is checked,
 * it requests fast-delivery changes with a check or uncheck sheet type. Otherwise, if the cart
 * mixes Beymen delivery types, it lists the quick-delivery items in a sheet and applies the change
 * only from that sheet. If the cart does not mix delivery types, it calls setIsSingleShipment
 * directly. The UI state is read when invoked, not when built, so each call sees the current
 * toggle value.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation

import android.content.Context
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.checkout.components.CheckoutProductsProperties
import com.telnedex.beymen.v2.presentation.ui.sheets.checkout.DeliveryChangeInformationSheet
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager
import com.telnedex.beymen.v2.presentation.utils.toUpperCaseTurkish

/**
 * Implements (Boolean) -> Unit, so an instance can be passed wherever a plain Boolean callback is
 * expected.
 */
class DeliveryToAddressTabDeliveryToAddressTabClosure8x4(
    private val viewModel: DeliveryInformationViewModel,
    private val checkoutProductsProperties: CheckoutProductsProperties,
    private val context: Context,
    private val uiState: State<DeliveryToAddressUiState>
) : (Boolean) -> Unit {
    override fun invoke(status: Boolean) {
        // The fast toggle takes priority: while it is checked, neither the mixed-product check nor
        // setIsSingleShipment is reached.
        if (uiState.value.isCheckedBeymenFastToggle) {
            if (status) {
                // The third argument mirrors status, so true pairs with
                // CHECK_TOGETHER_DELIVERY_PRODUCTS and false with
                // UNCHECK_TOGETHER_DELIVERY_PRODUCTS.
                viewModel.requestFastDeliveryChanges(
                    null,
                    FastDeliveryChangesBottomSheetType.CHECK_TOGETHER_DELIVERY_PRODUCTS,
                    true
                )
            } else {
                viewModel.requestFastDeliveryChanges(
                    null,
                    FastDeliveryChangesBottomSheetType.UNCHECK_TOGETHER_DELIVERY_PRODUCTS,
                    false
                )
            }
        } else {
            // A null mixed-delivery flag counts as false because of the == true comparison, so
            // such carts fall through to the direct update.
            if (checkoutProductsProperties.isHasMixDeliveryTypeBeymenProducts == true && !viewModel.isSingleShipment() &&
                !uiState.value.isCheckedBeymenFastToggle
            ) {
                // Keeps only items whose badge type equals the QUICK_DELIVERY value; items with no
                // topDeliveryInformation are dropped, and a null product list stays null.
                val beymenFastCartItemModels = checkoutProductsProperties.beymenProducts?.filter { cartItemModel ->
                    cartItemModel.topDeliveryInformation?.badgeType == CheckOutAllBeymenProductsType.QUICK_DELIVERY.value
                }
                // The sheet content is a composable lambda, which is why stringResource can be
                // called inside it.
                ComposableDialogManager.show(context, false, 0.95f, null) {
                    DeliveryChangeInformationSheet(products = beymenFastCartItemModels,
                        title = stringResource(id = R.string.delivery_change_information),
                        informationText = BeymenApplication.getClientPreferences().getGlobalSettings().fastOffTogetherDeliveryPopupText
                            ?: stringResource(
                                id = R.string.fastOffTogetherDeliveryPopupText
                            ),
                        firstButtonText = stringResource(id = R.string.deliver_together).toUpperCaseTurkish(),
                        secondButtonText = stringResource(id = R.string.text_cancel).toUpperCaseTurkish(),
                        onFirstButtonClick = DeliveryToAddressTabDeliveryToAddressTabClosure8x4x1x1(viewModel, status),
                        onSecondButtonClick = {
                            ComposableDialogManager.dismiss()
                        }
                    )
                }
            } else if (checkoutProductsProperties.isHasMixDeliveryTypeBeymenProducts == true &&
                viewModel.isSingleShipment() &&
                !uiState.value.isCheckedBeymenFastToggle
            ) {
                // Same quick-delivery filter as the other branch, applied here when the view model
                // already reports a single shipment.
                val beymenFastCartItemModels = checkoutProductsProperties.beymenProducts?.filter { cartItemModel ->
                    cartItemModel.topDeliveryInformation?.badgeType == CheckOutAllBeymenProductsType.QUICK_DELIVERY.value
                }
                ComposableDialogManager.show(context, false, 0.95f, null) {
                    DeliveryChangeInformationSheet(
                        products = beymenFastCartItemModels,
                        title = stringResource(id = R.string.delivery_change_information),
                        informationText = BeymenApplication.getClientPreferences().getGlobalSettings().fastOffSeparateDeliveryPopupText
                            ?: stringResource(
                                id = R.string.fastOffSeparateDeliveryPopupText
                            ),
                        firstButtonText = stringResource(id = R.string.disable_deliver_together).toUpperCaseTurkish(),
                        secondButtonText = stringResource(id = R.string.text_cancel).toUpperCaseTurkish(),
                        onFirstButtonClick = {
                            viewModel.setIsSingleShipment(status)
                            ComposableDialogManager.dismiss()
                        },
                        onSecondButtonClick = {
                            ComposableDialogManager.dismiss()
                        }
                    )
                }
            } else {
                // Reached without mixed delivery types, so no confirmation is needed and the value
                // is applied at once.
                viewModel.setIsSingleShipment(status)
            }
        }
    }
}
