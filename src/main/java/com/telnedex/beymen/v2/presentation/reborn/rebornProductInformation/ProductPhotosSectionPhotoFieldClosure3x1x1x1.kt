/*
 * Opens a confirmation sheet for deleting the photo at one index, and removes it only when
 * deletion is confirmed.
 */
package com.telnedex.beymen.v2.presentation.reborn.rebornProductInformation

import android.content.Context
import androidx.compose.runtime.remember
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager

internal class ProductPhotosSectionPhotoFieldClosure3x1x1x1(
    private val activityContext: Context,
    private val onValueRemovePhoto: (Int) -> Unit,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        // The remember inside the content is keyed on the callback and the index, so the delete
        // lambda is rebuilt only when either one changes.
        ComposableDialogManager.show(
            context = activityContext,
            content = {
                val deleteOnClick = remember(onValueRemovePhoto, index) {
                    {
                        // Removal runs before dismissal, while giving up only dismisses and leaves
                        // the photos unchanged.
                        onValueRemovePhoto(index)
                        ComposableDialogManager.dismiss()
                    }
                }
                DeleteBottomSheet(
                    onDeleteImageClick = deleteOnClick,
                    onGiveUpClick = { ComposableDialogManager.dismiss() }
                )
            }
        )
    }
}
