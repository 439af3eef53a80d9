/*
 * Builds the content of a bottom sheet for a new address that has not been saved. It differs from
 * the edit variant only in its description string resource.
 */
package com.telnedex.beymen.v2.presentation.address

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.address.components.OnBackBottomSheet
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager

internal class AddressScreenAddressScreenClosure4x1(
    private val onBackClick: () -> Unit
) : @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        val title = stringResource(R.string.edit_not_saved)
        val description = stringResource(R.string.new_address_not_saved)
        // Remembered per onBackClick instance, so recomposition reuses the same lambda. Leaving
        // runs the back callback first and then dismiss.
        val onBack = remember(onBackClick) { {
            onBackClick()
            ComposableDialogManager.dismiss()
        }}
        OnBackBottomSheet(
            title = title,
            text = description,
            onLeavePageClick = onBack,
            onContinueEditClick = { ComposableDialogManager.dismiss() }
        )
    }
}
