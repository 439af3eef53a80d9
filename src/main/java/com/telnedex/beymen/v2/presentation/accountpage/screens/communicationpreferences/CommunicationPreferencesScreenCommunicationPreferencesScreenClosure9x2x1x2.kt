/*
 * One shared, stateless draw callback that needs no captured values, so every caller can reuse the
 * same instance to paint a white fill.
 */
package com.telnedex.beymen.v2.presentation.accountpage.screens.communicationpreferences

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

internal object CommunicationPreferencesScreenCommunicationPreferencesScreenClosure9x2x1x2 : (DrawScope) -> Unit {
    /**
     * Fills the whole approval draw area with Color.White.
     */
    override fun invoke(approvalDrawScope: DrawScope) {
        approvalDrawScope.drawRect(color = Color.White)
    }
}
