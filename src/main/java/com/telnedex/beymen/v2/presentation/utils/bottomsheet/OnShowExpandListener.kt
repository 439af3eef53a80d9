/*
 * Runs when a sheet appears: it marks the shared dialogState as shown, then expands the sheet
 * fully.
 */
package com.telnedex.beymen.v2.presentation.utils.bottomsheet

import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Expand the sheet when bottom sheet is shown
 */

class OnShowExpandListener(
    private val dialog: ComposableBottomSheetDialog,
    private val bottomSheet: BottomSheetDialog,
) : DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface) {
        dialog.dialogState.value = true
        // This replaces the initial state that onCreateDialog set, so each sheet opens expanded.
        bottomSheet.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
