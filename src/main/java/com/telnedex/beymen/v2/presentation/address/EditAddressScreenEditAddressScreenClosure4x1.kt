/*
 * Supplies the composable body of an unsaved-edit bottom sheet, with its title and text read from
 * string resources during composition. Leaving runs the given onBackClick and then dismisses the
 * dialog, while continuing to edit only dismisses it.
 */
package com.telnedex.beymen.v2.presentation.address

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.address.components.OnBackBottomSheet

/**
 * onBackClick'i parametre olarak alan bir BottomSheet içeriği
 */
class EditAddressScreenEditAddressScreenClosure4x1(
    private val onBackClick: () -> Unit
) : @Composable (() -> Unit) {
    
    @Composable
    override fun invoke() {
        val title = stringResource(id = R.string.edit_not_saved)
        val desc = stringResource(id = R.string.edit_address_not_saved)
        
        // OnBackDismissAction'ı remember ile sarıyoruz
        val onSaveChanges = remember(onBackClick) {
            // Recreated only when the onBackClick reference changes, so recomposition otherwise
            // reuses the same instance.
            OnBackDismissAction(onBackClick)
        }
        
        OnBackBottomSheet(
            title = title,
            text = desc,
            onLeavePageClick = onSaveChanges,
            onContinueEditClick = DismissBottomSheet
        )
    }
}
