/*
 * Opens a bottom-sheet dialog through ComposableDialogManager that shows the shipping address
 * picker, preselected with the view model's reasonState. Picking an address writes it back to
 * reasonState through AddressSelectedAction. Adding an address opens address editing, and editing
 * an entry opens the favorite-address screen.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.screens

import android.app.Activity
import android.content.Context
import androidx.compose.ui.res.stringResource
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.sheets.address.AddressSheet
import com.telnedex.beymen.v2.presentation.ui.sheets.address.AddressType
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager

internal class ShowAddressSheetAction(
    private val activity: Activity,
    private val viewModel: LargeProductViewModel,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        ComposableDialogManager.show(
            activity,
        ) {
            // stringResource is called inside the composable content lambda because it needs an
            // active composition.
            AddressSheet(
                title = stringResource(R.string.text_delivery_address),

                addressType = AddressType.SHIPPING,

                initialSelectedAddress = viewModel.reasonState.value,

                onSelectAddressClick = AddressSelectedAction(viewModel),

                onAddNewAddressClick = OpenAddressEditAction(context),

                onEditClick = OpenFavoriteAddressAction(context)
            )
        }
    }
}
