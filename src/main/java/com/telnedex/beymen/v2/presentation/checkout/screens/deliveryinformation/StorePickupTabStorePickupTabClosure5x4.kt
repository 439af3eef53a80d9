/*
 * Store dropdown handler: saves the chosen item as the selected store without checking it against
 * the selected city.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation

import com.telnedex.beymen.v2.presentation.checkout.components.StorePickupDropdownItem

internal class StorePickupTabStorePickupTabClosure5x4(
    private val viewModel: DeliveryInformationViewModel,
) : Function1<StorePickupDropdownItem, Unit> {
    override fun invoke(store: StorePickupDropdownItem) {

        viewModel.selectedStore.value = store
    }
}
