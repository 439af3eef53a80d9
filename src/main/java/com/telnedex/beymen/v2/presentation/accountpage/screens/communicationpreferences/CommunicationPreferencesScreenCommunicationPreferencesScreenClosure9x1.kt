/*
 * Paints the background of a drawing area in the theme's backgroundColor by filling the
 * DrawScope's full bounds with one rectangle.
 */
package com.telnedex.beymen.v2.presentation.accountpage.screens.communicationpreferences

import androidx.compose.ui.graphics.drawscope.DrawScope
import com.telnedex.beymen.v2.presentation.ui.theme.backgroundColor

internal object CommunicationPreferencesScreenCommunicationPreferencesScreenClosure9x1 : (DrawScope) -> Unit {
    override fun invoke(backgroundDrawScope: DrawScope) {
        backgroundDrawScope.drawRect(color = backgroundColor)
    }
}
