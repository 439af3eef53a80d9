/*
 * Delete button handler that builds the delete confirmation content and shows it through
 * ComposableDialogManager with the activity context.
 */
package com.telnedex.beymen.v2.presentation.address

import android.content.Context
import com.telnedex.beymen.model.AddressModel
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager

 class EditAddressScreenEditAddressScreenClosure7x4x22x2(
    private val activityContext: Context,
    private val isFavoriteAddress: Boolean,
    private val addressModel: AddressModel?,
    private val viewModel: EditAddressViewModel
) : () -> Unit {
    override fun invoke() {
        val context = activityContext
        // Built outside the lambda, so the dialog renders the values captured at click time.
        val content = DeleteAddressSheetContent(
            isFavoriteAddress,
            addressModel,
            viewModel
        )
        ComposableDialogManager.show(context) {
            content()
        }
    }
}
