/*
 * Decides what happens when the store-delivery tab is tapped. If the view model reports store
 * pickup as unavailable, a sheet explaining why is shown and the tab stays as it is. If pickup is
 * available and the fast-delivery toggle is on, DeliveryMethodBottomSheetContent asks the user
 * first; otherwise the tab switches to 1 at once.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation

import android.content.Context

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State

import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager

internal class DeliveryTabClickAction(
    context: Context,
    selectedTabIndex: MutableIntState,
    uiState: State<DeliveryToAddressUiState>,
    viewModel: DeliveryInformationViewModel,
) : Function0<Unit> {

    val viewModel = viewModel
    val context = context
    val uiState = uiState
    val selectedTabIndex = selectedTabIndex
    override fun invoke() {
        // Both flags are read when the tab is clicked, not when this action was built, so their
        // current values decide the branch.
        if (viewModel.isAvailableStorePickup.value) {
            if (uiState.value.isCheckedBeymenFastToggle) {
                // Ask the user how to proceed before switching to store delivery.
                ComposableDialogManager.show(
                    context = context,
                    content = { DeliveryMethodBottomSheetContent(selectedTabIndex = selectedTabIndex).invoke() }
                )
            } else {
                selectedTabIndex.intValue = 1
            }
        } else {
            ComposableDialogManager.show(
                context = context,
                content = { StorePickupNotAvailableDialogContent(
                    viewModel = viewModel
                ).invoke() }
            )
        }
    }
}
