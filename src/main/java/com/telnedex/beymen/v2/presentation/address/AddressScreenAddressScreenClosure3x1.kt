/*
 * Builds the content of a bottom sheet warning that address edits are unsaved. Its leave-page
 * action runs the supplied back callback and then calls dismiss.
 */
package com.telnedex.beymen.v2.presentation.address

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.address.components.OnBackBottomSheet
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager

internal class AddressScreenAddressScreenClosure3x1(
    private val onBackClick: () -> Unit
) : @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        val title = stringResource(R.string.edit_not_saved)
        val description = stringResource(R.string.edit_address_not_saved)
        // The lambda is keyed on onBackClick, so it is rebuilt only when that callback instance
        // changes. The back callback runs before dismiss. Continuing to edit only dismisses.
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
