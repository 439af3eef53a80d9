package com.telnedex.beymen.v2.presentation.accountpage.screens

import androidx.compose.runtime.Composable

// Draws NotCompletedBottomSheet with its original arguments (the restart group of the compiled call).
internal class MembershipInformationScreenNotCompletedBottomSheetClosure2(
    private val changed: Int,
    private val buttonText: String,
    private val desc: String,
    private val onBtnClick: () -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        NotCompletedBottomSheet(title = desc, message = buttonText, onConfirm = onBtnClick)
    }
}
