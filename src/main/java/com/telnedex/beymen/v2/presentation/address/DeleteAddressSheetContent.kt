/*
 * Builds the delete confirmation as a composable. It hands DeleteAddressComponent the favorite
 * flag, a delete callback bound to this address and view model, and the shared dismiss action.
 */
package com.telnedex.beymen.v2.presentation.address

import androidx.compose.runtime.Composable
import com.telnedex.beymen.model.AddressModel
import com.telnedex.beymen.v2.presentation.address.components.DeleteAddressComponent

 class DeleteAddressSheetContent(
    private val isFavoriteAddress: Boolean,
    private val addressModel: AddressModel?,
    private val viewModel: EditAddressViewModel
) {
    @Composable
    operator fun invoke() {
        DeleteAddressComponent(
            isFavoriteAddress,
            DeleteAddressAction(
                addressModel,
                viewModel
            ),
            EditAddressDismissAction
        )
    }
}
