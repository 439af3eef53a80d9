/*
 * Invoking this hides the held bottom sheet dialog, or does nothing when none was given.
 */
package com.telnedex.beymen.ui.home

import com.google.android.material.bottomsheet.BottomSheetDialog

internal class HomeFragmentShowGenderDialogClosure2x1(private val genderDialog: BottomSheetDialog?) : () -> Unit {
    override fun invoke() {
        genderDialog?.hide()
    }
}
