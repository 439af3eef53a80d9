/*
 * Hides the given bottom sheet dialog when invoked, and does nothing if it is null.
 */
package com.telnedex.beymen.ui.home

import com.google.android.material.bottomsheet.BottomSheetDialog

internal class HomeFragmentShowGenderDialogClosure1x1(private val genderDialog: BottomSheetDialog?) : () -> Unit {
    override fun invoke() {
        genderDialog?.hide()
    }
}
