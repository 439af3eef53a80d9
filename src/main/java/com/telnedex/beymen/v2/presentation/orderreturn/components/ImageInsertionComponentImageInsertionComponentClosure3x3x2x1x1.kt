/*
 * When invoked, shows a delete confirmation sheet for one photo, but only if the activity is
 * non-null. Confirming passes value.photos[index] to onValueRemovePhoto and then dismisses the
 * dialog. Giving up only dismisses it.
 */
package com.telnedex.beymen.v2.presentation.orderreturn.components

import android.app.Activity
import com.telnedex.beymen.v2.presentation.ordercancellation.screens.ProductAndReasonForCancellation
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager

class ImageInsertionComponentImageInsertionComponentClosure3x3x2x1x1(private val activity: Activity?,private val onValueRemovePhoto: (String) -> Unit,private val value: ProductAndReasonForCancellation,private val index: Int) : () -> Unit{
    override fun invoke(){
        // With a null activity, invoking does nothing.
        activity?.let {
            ComposableDialogManager.show(
                context = it
            ) {
                // The photo string is read by index when delete is clicked, not when the sheet is
                // shown.
                DeleteBottomSheet(
                    onDeleteImageClick = {
                        onValueRemovePhoto(
                            value.photos[index]
                        )
                        ComposableDialogManager.dismiss()
                    },
                    onGiveUpClick = { ComposableDialogManager.dismiss() },
                )
            }
        }
    }
}
