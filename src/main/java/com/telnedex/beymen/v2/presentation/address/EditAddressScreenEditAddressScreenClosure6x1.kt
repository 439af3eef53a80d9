/*
 * Builds the same unsaved-edit bottom sheet as the 4x1 content, but wired to
 * OnBackDismissActionAlt and DismissBottomSheetAlt. Leaving calls onBackClick before dismissing
 * through ComposableDialogManager, while continuing to edit only dismisses.
 */
package com.telnedex.beymen.v2.presentation.address

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.address.components.OnBackBottomSheet

/**
 * Alternatif geri gitme diyaloğu içeriği
 */
class EditAddressScreenEditAddressScreenClosure6x1(
    private val onBackClick: () -> Unit
) : @Composable (() -> Unit) {
    
    @Composable
    override fun invoke() {
        val title = stringResource(id = R.string.edit_not_saved)
        val desc = stringResource(id = R.string.edit_address_not_saved)
        
        // OnBackDismissActionAlt'ı remember ile sarıyoruz
        val onSaveChanges = remember(onBackClick) {
            // Keyed on onBackClick, so recomposition reuses this action until a different callback
            // arrives.
            OnBackDismissActionAlt(onBackClick)
        }
        
        OnBackBottomSheet(
            title = title,
            text = desc,
            onLeavePageClick = onSaveChanges,
            onContinueEditClick = DismissBottomSheetAlt
        )
    }
}
