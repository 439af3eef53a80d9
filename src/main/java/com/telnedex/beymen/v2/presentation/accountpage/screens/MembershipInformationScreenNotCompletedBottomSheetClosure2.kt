package com.telnedex.beymen.v2.presentation.accountpage.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Recomposes NotCompletedBottomSheet with its original arguments when its scope is invalidated.
internal class MembershipInformationScreenNotCompletedBottomSheetClosure2(
    private val changed: Int,
    private val buttonText: String,
    private val desc: String,
    private val onBtnClick: () -> Unit
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, force: Int) {
        // Setting bit 1 on the saved change flags marks this call as forced, so the restarted call
        // recomposes rather than skipping. updateChangedFlags then normalizes the remaining flags.
        NotCompletedBottomSheet(
            updateChangedFlags(changed or 1),
            composer,
            buttonText,
            desc,
            onBtnClick
        )
    }
}
