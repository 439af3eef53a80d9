package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation

import com.telnedex.beymen.v2.presentation.checkout.components.StorePickupDropdownItem

internal class StorePickupTabStorePickupTabClosure5x4(
    private val viewModel: DeliveryInformationViewModel,
) : Function1<StorePickupDropdownItem, Unit> {
    override fun invoke(p1: StorePickupDropdownItem) {
        val it: StorePickupDropdownItem = p1

        // Stores the pick as is; no comparison with the previous store is made.
        viewModel.selectedStore.value = it
    }
}
