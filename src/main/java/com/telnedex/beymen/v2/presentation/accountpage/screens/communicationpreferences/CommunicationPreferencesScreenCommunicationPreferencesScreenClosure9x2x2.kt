package com.telnedex.beymen.v2.presentation.accountpage.screens.communicationpreferences

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

internal object CommunicationPreferencesScreenCommunicationPreferencesScreenClosure9x2x2 : (DrawScope) -> Unit {
    /**
     * Fills the whole draw area with Color.White, the same color the approval background uses.
     */
    override fun invoke(fillDrawScope: DrawScope) {
        fillDrawScope.drawRect(color = Color.White)
    }
}
